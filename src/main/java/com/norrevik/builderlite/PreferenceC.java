/*
 * Settings screen for the chosen game, the legit option and one friend code per game, plus rate
 * and contact entries. Change notifications arrive only between onResume and onPause, when this
 * activity is registered as the listener. Each friend code is checked with AppUtils.isFriendCode,
 * cleared with a toast if it fails, and shown formatted as its summary. On finish, the "init" and
 * "initAll" flags go back to the caller as result extras, so it can decide how much data to
 * reload.
 */
package com.norrevik.builderlite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.norrevik.builderlite.util.AppUtils;

public class PreferenceC extends SherlockPreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Cached in onCreate from the preference XML, and each key must exist there, or later
	 * setSummary calls fail.
	 */
	private ListPreference gamePreference;
	private EditTextPreference heartGoldPreference;
	private EditTextPreference silverPreference;
	private EditTextPreference pearlPreference;
	private EditTextPreference diamondPreference;
	private EditTextPreference platinumPreference;
	private EditTextPreference blackPreference;
	private EditTextPreference whitePreference;
	private EditTextPreference black2Preference;
	private EditTextPreference white2Preference;

	/**
	 * Follows the last seen legit_key value: turning it on then off leaves false.
	 */
	boolean initRequired = false;
	/**
	 * Set once the stored game differs from lastGame and never cleared, so switching away and back
	 * still asks the caller for a full reload.
	 */
	boolean initAllRequired = false;
	/**
	 * Game value read at creation and used as the baseline for detecting a game change.
	 */
	private String lastGame = "";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);
		gamePreference = ((ListPreference) (getPreferenceScreen()
				.findPreference("game_lit_key")));
		heartGoldPreference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("heart_gold_key")));
		silverPreference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("silver_key")));
		pearlPreference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("pearl_key")));
		diamondPreference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("diamond_key")));
		platinumPreference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("platinium_key")));
		blackPreference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("black_key")));
		whitePreference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("white_key")));
		black2Preference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("black2_key")));
		white2Preference = ((EditTextPreference) (getPreferenceScreen()
				.findPreference("white2_key")));

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Uses the same default game as the change handler, so an unset preference never counts as
		// a change.
		lastGame = prefs.getString("game_lit_key", "Black 2");

		// The rate and contact entries act as buttons through their click listeners rather than
		// storing values.
		getPreferenceScreen().findPreference("rate_lit_key")
				.setOnPreferenceClickListener(new LicensePreferenceListener(this));

		getPreferenceScreen().findPreference("contact_lit_key")
				.setOnPreferenceClickListener(new FeedbackPreferenceListener(this));
	}

	/**
	 * Finish the current activity, telling the caller whether the data has
	 * to be reloaded.
	 */
	@Override
	public void finish() {
		// Sent with every finish, so a caller that reads the extras always sees both flags, false
		// when nothing relevant changed.
		Intent data = new Intent();
		data.putExtra("init", initRequired);
		data.putExtra("initAll", initAllRequired);

		// Inside a parent activity the result has to go to the parent, or it would not reach the
		// caller.
		if (getParent() == null) {
			setResult(RESULT_OK, data);
		} else {
			getParent().setResult(RESULT_OK, data);
		}
		super.finish();
	}

	/**
	 * Validate a changed preference and update its summary.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// legit_key only updates initRequired, with no summary change.
		if (key.equals("legit_key")) {
			if (prefs.getBoolean("legit_key", false)) {
				initRequired = true;
			} else {
				initRequired = false;
			}
		} else if (key.equals("game_lit_key")) {
			// The summary is refreshed on every game change, even when the value returns to the
			// original one.
			gamePreference.setSummary(getResources().getString(
					R.string.pokemonGame_Summary)
					+ " Current value is " + prefs.getString(key, "Black 2"));
			if (!lastGame.equals(prefs.getString(key, "Black 2"))) {
				initAllRequired = true;
			}
		} else if (key.equals("heart_gold_key")) {
			// A valid code is shown formatted in the summary; an invalid one is erased, its
			// summary refreshed from the empty text, and an error toast shown.
			if (AppUtils.isFriendCode(heartGoldPreference.getText())) {
				heartGoldPreference.setSummary(AppUtils
						.formatFriendCode(heartGoldPreference.getText()));
			} else {
				heartGoldPreference.setText("");
				heartGoldPreference.setSummary(AppUtils
						.formatFriendCode(heartGoldPreference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (key.equals("silver_key")) {
			if (AppUtils.isFriendCode(silverPreference.getText())) {
				silverPreference.setSummary(AppUtils
						.formatFriendCode(silverPreference.getText()));
			} else {
				silverPreference.setText("");
				silverPreference.setSummary(AppUtils
						.formatFriendCode(silverPreference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (key.equals("pearl_key")) {
			if (AppUtils.isFriendCode(pearlPreference.getText())) {
				pearlPreference.setSummary(AppUtils
						.formatFriendCode(pearlPreference.getText()));
			} else {
				pearlPreference.setText("");
				pearlPreference.setSummary(AppUtils
						.formatFriendCode(pearlPreference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (key.equals("diamond_key")) {
			if (AppUtils.isFriendCode(diamondPreference.getText())) {
				diamondPreference.setSummary(AppUtils
						.formatFriendCode(diamondPreference.getText()));
			} else {
				diamondPreference.setText("");
				diamondPreference.setSummary(AppUtils
						.formatFriendCode(diamondPreference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (key.equals("platinium_key")) {
			// The stored key is spelled platinium_key, which must match the preference XML.
			if (AppUtils.isFriendCode(platinumPreference.getText())) {
				platinumPreference.setSummary(AppUtils
						.formatFriendCode(platinumPreference.getText()));
			} else {
				platinumPreference.setText("");
				platinumPreference.setSummary(AppUtils
						.formatFriendCode(platinumPreference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (key.equals("black_key")) {
			if (AppUtils.isFriendCode(blackPreference.getText())) {
				blackPreference.setSummary(AppUtils
						.formatFriendCode(blackPreference.getText()));
			} else {
				blackPreference.setText("");
				blackPreference.setSummary(AppUtils
						.formatFriendCode(blackPreference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (key.equals("white_key")) {
			if (AppUtils.isFriendCode(whitePreference.getText())) {
				whitePreference.setSummary(AppUtils
						.formatFriendCode(whitePreference.getText()));
			} else {
				whitePreference.setText("");
				whitePreference.setSummary(AppUtils
						.formatFriendCode(whitePreference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (key.equals("black2_key")) {
			if (AppUtils.isFriendCode(black2Preference.getText())) {
				black2Preference.setSummary(AppUtils
						.formatFriendCode(black2Preference.getText()));
			} else {
				black2Preference.setText("");
				black2Preference.setSummary(AppUtils
						.formatFriendCode(black2Preference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		} else if (key.equals("white2_key")) {
			if (AppUtils.isFriendCode(white2Preference.getText())) {
				white2Preference.setSummary(AppUtils
						.formatFriendCode(white2Preference.getText()));
			} else {
				white2Preference.setText("");
				white2Preference.setSummary(AppUtils
						.formatFriendCode(white2Preference.getText()));
				Toast.makeText(this, R.string.fc_error, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Refresh the summaries and register the preference change listener.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		// Summaries are recomputed from the current values on every resume, because changes made
		// while paused were not observed.
		gamePreference.setSummary(getResources().getString(
				R.string.pokemonGame_Summary)
				+ " Current value is "
				+ PreferenceManager.getDefaultSharedPreferences(this).getString(
						"game_lit_key", "Black 2"));
		heartGoldPreference.setSummary(AppUtils
				.formatFriendCode(heartGoldPreference.getText()));
		silverPreference.setSummary(AppUtils.formatFriendCode(silverPreference
				.getText()));
		pearlPreference.setSummary(AppUtils.formatFriendCode(pearlPreference
				.getText()));
		diamondPreference.setSummary(AppUtils
				.formatFriendCode(diamondPreference.getText()));
		platinumPreference.setSummary(AppUtils
				.formatFriendCode(platinumPreference.getText()));
		blackPreference.setSummary(AppUtils.formatFriendCode(blackPreference
				.getText()));
		whitePreference.setSummary(AppUtils.formatFriendCode(whitePreference
				.getText()));
		black2Preference.setSummary(AppUtils.formatFriendCode(black2Preference
				.getText()));
		white2Preference.setSummary(AppUtils.formatFriendCode(white2Preference
				.getText()));

		// Registered here and removed in onPause, so validation runs only while the screen is in
		// the foreground.
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	// Workaround to make PreferenceScreen background
	// dialog work.
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		super.onPreferenceTreeClick(preferenceScreen, preference);
		// For a nested PreferenceScreen with an open dialog, a new copy of this window's
		// background is set on the dialog so it matches the main screen. The copy is made from the
		// constant state so the two windows do not share one drawable instance.
		if (preference != null)
			if (preference instanceof PreferenceScreen)
				if (((PreferenceScreen) preference).getDialog() != null) {
					((PreferenceScreen) preference).getDialog().getWindow()
							.getDecorView()
							.setBackgroundDrawable(getWindow().getDecorView()
									.getBackground().getConstantState()
									.newDrawable());
				}

		// Always returns false, whatever the base call reported.
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here balances the registration in onResume, so the listener is added only
		// once each time the screen resumes.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

}
