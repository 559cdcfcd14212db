/*
 * Attached by LikeTask to the cancel button of the online sending-error dialog; pressing it
 * dismisses that dialog when one is given.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final LikeTask task;

    RetryClickListener(LikeTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();
    }
}
