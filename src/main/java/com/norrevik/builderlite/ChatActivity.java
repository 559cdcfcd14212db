package com.norrevik.builderlite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

/**
 * The chat page of the app's site, with a loading dialog until it is shown.
 */
public class ChatActivity extends Activity {

	/**
	 * Left package-private so that the web view client can dismiss it and the tests can check it.
	 */
	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_view);

		final WebView webViewChat = findViewById(R.id.WebView);
		webViewChat.getSettings().setJavaScriptEnabled(true);

		// Dismissed by ChatWebViewClient once the page has finished loading.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setIndeterminate(true);
		loadingDialog.setMessage(getString(R.string.loading));
		loadingDialog.show();

		// The client is set before loadUrl so that it gets the finish of this load.
		webViewChat.setWebViewClient(new ChatWebViewClient(this));
		webViewChat.loadUrl(getString(R.string.chat_url));
	}

}
