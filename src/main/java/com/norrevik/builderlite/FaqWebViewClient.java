/*
 * Closes FaqActivity's progress dialog once a page in its WebView finishes, then runs the default
 * WebViewClient handling.
 */
package com.norrevik.builderlite;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FaqWebViewClient extends WebViewClient {
    final FaqActivity activity;

    FaqWebViewClient(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // There is no null check here, so a null progressDialog throws and the empty catch
            // absorbs it.
            if (activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        super.onPageFinished(view, url);
    }
}
