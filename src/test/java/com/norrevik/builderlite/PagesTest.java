/*
 * Robolectric tests that the help, FAQ and chat screens load the expected pages and close their
 * progress dialogs once a page has finished.
 */
package com.norrevik.builderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Before
	public void install() {
		Device.install();
	}

	/**
	 * Opens the page, checks its dialog shows until the page has loaded, and returns its URL.
	 */
	private static String load(final Activity page, final ProgressDialog dialog) {
		assertTrue(dialog.isShowing());
		final WebView web = (WebView) page.findViewById(R.id.WebView);
		final ShadowWebView shadow = shadowOf(web);
		// Robolectric loads no page, so the client's onPageFinished is called by hand with the
		// last URL; that call must dismiss the dialog.
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		assertFalse(dialog.isShowing());
		return shadow.getLastLoadedUrl();
	}

	@Test
	public void helpAndFaqPagesLoadFromTheAssets() throws Exception {
		final Device device = Device.start();
		// The Help and FAQ menu items start their screens; each screen is built from the started
		// intent.
		shadowOf(device.tabs).clickMenuItem(R.id.menuHelp);
		Intent intent = shadowOf(device.tabs).getNextStartedActivity();
		final HtmlHelpActivity help = Robolectric.buildActivity(HtmlHelpActivity.class, intent).setup().get();
		// Help and FAQ load the English HTML pages from the app's assets.
		assertEquals("file:///android_asset/html/en.lproj/help.html", load(help, help.progressDialog));

		shadowOf(device.tabs).clickMenuItem(R.id.menuFaq);
		intent = shadowOf(device.tabs).getNextStartedActivity();
		final FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, intent).setup().get();
		assertEquals("file:///android_asset/html/en.lproj/faq.html", load(faq, faq.progressDialog));

		for (final String page : new String[] { "help", "faq" }) {
			final InputStream in = faq.getAssets().open("html/en.lproj/" + page + ".html");
			// read returns -1 for an empty file, so a positive first byte shows the asset is
			// present and not empty.
			assertTrue(in.read() > 0);
			in.close();
		}
	}

	@Test
	public void chatOpensFromTheSocialBar() {
		final Device device = Device.start();
		device.view(R.id.btnChat).performClick();
		final Intent intent = shadowOf(device.tabs).getNextStartedActivity();
		final ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
		// The chat screen loads the chat_url string and its loading dialog closes the same way.
		assertEquals(chat.getString(R.string.chat_url), load(chat, chat.loadingDialog));
	}
}
