/*
 * Closes HtmlHelpActivity's loading spinner once the WebView finishes a page, then passes the
 * event on to the default handling.
 */
package com.norrevik.builderlite;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlHelpWebClient extends WebViewClient {
    final HtmlHelpActivity activity;

    HtmlHelpWebClient(final HtmlHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // Exceptions while dismissing are swallowed so a finished load can never crash the help
        // screen.
        try {
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } catch (final Exception e) {
            // Do nth.
        }
        super.onPageFinished(view, url);
    }
}
