/*
 * Closes the success dialog from LikeTask when its OK button is pressed; a null dialog is skipped.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final LikeTask task;

    OkClickListener(LikeTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
    }
}
