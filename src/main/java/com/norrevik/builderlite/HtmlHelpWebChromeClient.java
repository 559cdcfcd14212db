package com.norrevik.builderlite;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the loading progress of the help page in its progress dialog.
 */
class HtmlHelpWebChromeClient extends WebChromeClient {
    final HtmlHelpActivity activity;

    HtmlHelpWebChromeClient(final HtmlHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        // Progress that arrives while there is no dialog is dropped. The message is the loading
        // text, a space, the percent from 0 to 100, then "%".
        if (activity.progressDialog != null) {
            activity.progressDialog.setMessage(activity.getString(R.string.loading) + " " + newProgress + "%");
        }
    }
}
