package com.norrevik.builderlite;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the loading progress of the FAQ page in its progress dialog.
 */
class FaqWebChromeClient extends WebChromeClient {
    final FaqActivity activity;

    FaqWebChromeClient(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress that arrives while the activity has no dialog is dropped. The message is the
        // loading text, a space, then 0 to 100 and "%".
        if (activity.progressDialog != null) {
            activity.progressDialog.setMessage(activity.getString(R.string.loading) + " " + newProgress + "%");
        }
    }
}
