/*
 * Click handler for a settings entry that starts an email to the address in the contact_email
 * string, with the app name as subject.
 */
package com.norrevik.builderlite;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * "Contact" opens an email to the app's contact address.
 */
class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener {
	final PreferenceC activity;

	FeedbackPreferenceListener(PreferenceC activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// SENDTO with a mailto URI is answered by email apps; returning true marks the click as
		// handled.
		Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_email)));
		email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		activity.startActivity(email);
		return true;
	}
}
