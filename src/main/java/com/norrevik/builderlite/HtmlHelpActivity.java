/*
 * Displays the localized help page from bundled assets in a full-screen WebView, with an ad banner
 * and a spinner dialog. The spinner is shown before loading starts, and HtmlHelpWebClient
 * dismisses it in onPageFinished through the package-visible progressDialog field. A
 * HtmlHelpWebChromeClient is attached as well, and the activity is passed to it.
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

public class HtmlHelpActivity extends Activity {

    /**
     * Read and dismissed by HtmlHelpWebClient once the page finishes, so it must be created before
     * the client is attached and the URL loaded.
     */
    ProgressDialog progressDialog;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because Android refuses window features after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.web_view);

        final WebView webViewHtmlHelp = findViewById(R.id.WebView);

        final WebSettings webSettings = webViewHtmlHelp.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(RenderPriority.HIGH);
        webViewHtmlHelp.requestFocusFromTouch();
        webViewHtmlHelp.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();

        webViewHtmlHelp.setWebViewClient(new HtmlHelpWebClient(this));
        webViewHtmlHelp.setWebChromeClient(new HtmlHelpWebChromeClient(this));

        // The asset path includes the localized folder, so a folder value of de would load
        // html/de/help.html.
        webViewHtmlHelp.loadUrl("file:///android_asset/html/" + AppUtils.getLocalizedFolder()
                + "/help.html");

        // Any ad error goes to the silent error reporter, and a failure inside reporting is
        // ignored, so the help page still opens.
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
