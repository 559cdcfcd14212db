/*
 * Closes ChatActivity's loading dialog once a page in the chat WebView finishes, then runs the
 * default WebViewClient handling.
 */
package com.norrevik.builderlite;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ChatWebViewClient extends WebViewClient {
    final ChatActivity activity;

    ChatWebViewClient(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // A missing or already hidden dialog is skipped; any exception from dismissing is
            // swallowed.
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
        super.onPageFinished(view, url);
    }
}
