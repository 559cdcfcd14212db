/*
 * Dismisses the dialog whose cancel button LikeTask attaches in the offline-error case; a null
 * dialog is ignored.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final LikeTask task;

    CancelClickListener(LikeTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
    }
}
