/*
 * Opens the share dialog for the host's social entity, with the host activity as context, whenever
 * the bound view is clicked.
 */
package com.norrevik.builderlite;

import android.view.View;

import com.socialize.ShareUtils;

class ShareClickListener implements View.OnClickListener {
    final MainActivity host;

    ShareClickListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ShareUtils.showShareDialog(host.hostActivity, host.socialEntity);
    }
}
