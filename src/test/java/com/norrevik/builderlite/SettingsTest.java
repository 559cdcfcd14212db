/*
 * Robolectric tests of the settings screen. Each test starts the app, captures the intent that the
 * launcher's settings menu item starts for a result, and builds PreferenceC from that intent. The
 * tests then change preferences directly on the screen. They check the friend-code validation and
 * its summary, that a change of game reloads the launcher's lists on return, that legit mode comes
 * back in the result intent, and the intents opened by the rate and contact entries.
 */
package com.norrevik.builderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void install() {
		Device.install();
	}

	/** The settings screen as the launcher's action bar opens it. */
	private static PreferenceC settings(final Device device) {
		shadowOf(device.tabs).clickMenuItem(R.id.menuSettings);
		// Robolectric only records the activity that was started, so the intent is taken from its
		// record and the screen is built by hand below.
		final Intent intent = shadowOf(device.tabs).getNextStartedActivityForResult().intent;
		// The launcher is paused and stopped, as it is when the settings screen covers it, so that
		// device.back can bring it back afterwards.
		device.controller.pause().stop();
		final PreferenceC settings = Robolectric.buildActivity(PreferenceC.class, intent).setup().get();
		Device.idle();
		return settings;
	}

	@SuppressWarnings("deprecation")
	private static Preference preference(final PreferenceC settings, final String key) {
		return settings.getPreferenceScreen().findPreference(key);
	}

	@Test
	public void aFriendCodeIsTwelveDigits() {
		final PreferenceC settings = settings(Device.start());
		final EditTextPreference black2 = (EditTextPreference) preference(settings, "black2_key");
		black2.setText("123456789012");
		// A valid code is shown in the summary in groups of four digits.
		assertEquals("1234-5678-9012", black2.getSummary());

		// Three inputs are rejected: eleven digits, twelve characters with a letter, and empty
		// text. The field is first set back to a valid code so that each case starts from accepted
		// text.
		for (final String wrong : new String[] { "12345678901", "12345678901a", "" }) {
			ShadowToast.reset();
			black2.setText("123456789012");
			black2.setText(wrong);
			// Each rejection shows the fc_error toast, empties the stored text and shows the
			// placeholder summary; the wrong input serves as the assertion message.
			assertEquals(wrong, settings.getString(R.string.fc_error), ShadowToast.getTextOfLatestToast());
			assertEquals("", black2.getText());
			assertEquals("xxxx-xxxx-xxxx", black2.getSummary());
		}
	}

	@Test
	public void anotherGameReloadsItsListsOnReturn() {
		final Device device = Device.start();
		device.showTab(3);
		// Black 2's game group offers 25 balls.
		assertEquals(25, ((Spinner) device.view(R.id.pokeballSpinner)).getCount());

		final PreferenceC settings = settings(device);
		((ListPreference) preference(settings, "game_lit_key")).setValue("Diamond");
		settings.finish();
		// Finishing the settings screen and going back to the launcher reloads its lists:
		// Diamond's group has 16 balls and groupId 8.
		device.back(settings);
		assertEquals(16, ((Spinner) device.view(R.id.pokeballSpinner)).getCount());
		assertEquals(8, device.tabs.groupId);
	}

	@Test
	public void legitModeIsReportedToTheLauncher() {
		final PreferenceC settings = settings(Device.start());
		((CheckBoxPreference) preference(settings, "legit_key")).setChecked(true);
		settings.finish();
		final Intent result = shadowOf(settings).getResultIntent();
		// Checking legit_key makes the finished screen return init=true in its result intent.
		assertTrue(result.getBooleanExtra("init", false));
	}

	@Test
	public void rateOpensTheStoreAndContactAnEmail() {
		final PreferenceC settings = settings(Device.start());
		Preference preference = preference(settings, "rate_lit_key");
		// The click listeners are called directly rather than through the views. The rate entry
		// starts a store details intent for the app's package, and the contact entry starts an
		// ACTION_SENDTO mail intent.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		assertEquals("market://details?id=com.norrevik.builderlite",
				shadowOf(settings).getNextStartedActivity().getDataString());

		preference = preference(settings, "contact_lit_key");
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		final Intent email = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:contact@app-site.example", email.getDataString());
	}
}
