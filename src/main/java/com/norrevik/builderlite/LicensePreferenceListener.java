/*
 * Click handler for a settings entry that opens the store's details page for the package id held
 * in the appMarketId string.
 */
package com.norrevik.builderlite;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * "Rate" opens the app's page in the store.
 */
class LicensePreferenceListener implements Preference.OnPreferenceClickListener {
	final PreferenceC activity;

	LicensePreferenceListener(PreferenceC activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ activity.getString(R.string.appMarketId))));
		// True tells the preference the click was handled.
		return true;
	}
}
