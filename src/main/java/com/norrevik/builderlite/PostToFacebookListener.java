/*
 * Handles the success dialog's Facebook button by asking the task's host to post to Facebook, then
 * closing the dialog if one was given.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class PostToFacebookListener implements DialogInterface.OnClickListener {
    final LikeTask task;

    PostToFacebookListener(LikeTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.host.postToFacebook();
        if (dialog != null)
            dialog.dismiss();
    }
}
