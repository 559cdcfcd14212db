/*
 * Robolectric tests of the launcher's social bar, rate prompt and error reporting. Like toggles
 * both its icon and likeState, and the liked state is shown again after a restart; comment and
 * share open their views; the bar is hidden on low-density screens. The rate-prompt test writes a
 * launch count and a first-launch time into the apprater preferences, then starts and destroys the
 * activity once per simulated launch. A reported error is expected in the log under the
 * ErrorReporter tag.
 */
package com.norrevik.builderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

	@Before
	public void install() {
		Device.install();
	}

	private static int icon(final Device device) {
		// Tells which drawable resource the like button shows, using Robolectric's record of the
		// resource id it was created from.
		return shadowOf(((ImageView) device.view(R.id.btnLike)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void likeFollowsTheStateBothWays() {
		Device device = Device.start();
		assertEquals(R.drawable.icon_like, icon(device));
		device.view(R.id.btnLike).performClick();
		assertEquals(R.drawable.icon_like_hi, icon(device));
		assertTrue(device.tabs.likeState);

		// The like state is asked on start.
		device = device.restart();
		assertEquals(R.drawable.icon_like_hi, icon(device));
		device.view(R.id.btnLike).performClick();
		assertEquals(R.drawable.icon_like, icon(device));
		assertFalse(device.tabs.likeState);
	}

	@Test
	public void commentAndShareOpenTheirViews() {
		final Device device = Device.start();
		device.view(R.id.btnComment).performClick();
		// Comment opens an alert dialog, while share starts a chooser.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		device.view(R.id.btnShare).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(device.tabs).getNextStartedActivity().getAction());
	}

	@Test
	@Config(qualifiers = "ldpi")
	public void theSocialBarIsHiddenOnLowDensityScreens() {
		assertEquals(View.INVISIBLE, Device.start().view(R.id.pagerSoc).getVisibility());
	}

	/** The rate prompt shown by this start, if any. */
	private static Dialog ratePrompt() {
		final Device device = Device.start();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// The newest dialog of any kind counts as the prompt only if it is showing and carries the
		// rate title; otherwise the result is null.
		final boolean rate = dialog.isShowing()
				&& device.tabs.getString(R.string.rateTitle).equals(shadowOf(dialog).getTitle());
		// The activity is destroyed so that each call stands for one separate launch.
		device.controller.pause().stop().destroy();
		return rate ? dialog : null;
	}

	private static void tap(final Dialog dialog, final int text) {
		final ArrayList<View> buttons = new ArrayList<View>();
		dialog.getWindow().getDecorView().findViewsWithText(buttons,
				RuntimeEnvironment.getApplication().getString(text), View.FIND_VIEWS_WITH_TEXT);
		// Clicks the last view whose text matches the given string resource.
		buttons.get(buttons.size() - 1).performClick();
	}

	private static void firstLaunch(final long daysAgo) {
		// Sets the first launch to daysAgo days plus one second in the past, so the elapsed time
		// is just over the day boundary. For example, daysAgo 3 stores now minus 259,201,000 ms.
		RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * 24 * 60 * 60 * 1000 - 1000)
				.commit();
	}

	@Test
	public void ratePromptComesFromTheSeventhLaunchOnceThreeDaysHavePassed() {
		// The launch count starts at 5. Two starts with the first launch only two days old show no
		// prompt; once three days have passed, the next start shows it.
		RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
				.putLong("launch_count", 5).commit();
		firstLaunch(2);
		assertNull(ratePrompt());
		assertNull(ratePrompt());
		firstLaunch(3);
		final Dialog prompt = ratePrompt();
		// Remind me later closes the prompt, and the prompt returns at the next start. After not
		// thanks, the next start shows no prompt.
		tap(prompt, R.string.rateRemindMeLater);
		assertFalse(prompt.isShowing());

		tap(ratePrompt(), R.string.notThanks);
		assertNull(ratePrompt());
	}

	@Test
	public void anErrorReportReachesTheReporter() {
		final Device device = Device.start();
		final Exception error = new IllegalStateException("test");
		// reportError is called directly, and the first log entry under ErrorReporter must carry
		// this same throwable.
		device.tabs.reportError(device.tabs, error);
		assertEquals(error, ShadowLog.getLogsForTag("ErrorReporter").get(0).throwable);
	}
}
