/*
 * Shows the localized FAQ page from the app's bundled assets in a full-screen WebView, with a
 * spinner dialog up while it loads and an ad banner underneath. onCreate builds everything in one
 * pass and hands the activity to its WebView and Chrome clients, which sit in the same package and
 * so can reach progressDialog.
 */
package com.norrevik.builderlite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.norrevik.builderlite.util.AppUtils;

import org.acra.ACRA;

public class FaqActivity extends Activity {

	/**
	 * Package-visible so the web clients that receive this activity can reach the loading dialog.
	 */
	ProgressDialog progressDialog;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_view);

		final WebView webViewHtmlFaq = findViewById(R.id.WebView);

		final WebSettings webSettings = webViewHtmlFaq.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setRenderPriority(RenderPriority.HIGH);
		webViewHtmlFaq.requestFocusFromTouch();
		webViewHtmlFaq.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.show();

		webViewHtmlFaq.setWebViewClient(new FaqWebViewClient(this));

		webViewHtmlFaq.setWebChromeClient(new FaqWebChromeClient(this));

		webViewHtmlFaq.loadUrl("file:///android_asset/html/"
				+ AppUtils.getLocalizedFolder() + "/faq.html");

		// Ad setup failures are reported silently, and any error from the reporter itself is
		// swallowed, so a broken banner never stops the page from showing.
		try {
			final AdRequest adRequest = new AdRequest();

			final AdView adv = findViewById(R.id.adViewWeb);
			adv.loadAd(adRequest);
		} catch (final Exception err) {
			try {
				ACRA.getErrorReporter().handleSilentException(err);
			} catch (final Exception err2) {
				// Do nth.
			}
		}

	}

}
