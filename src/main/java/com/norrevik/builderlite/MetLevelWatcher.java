package com.norrevik.builderlite;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrevik.builderlite.util.AppUtils;

/**
 * Convert user input into level data stored into application activity object.
 *
 */
class MetLevelWatcher implements TextWatcher {
	/**
	 * Used to reach levelMetInput when the typed value has to be replaced.
	 */
	final MetFragment owner;

	MetLevelWatcher(final MetFragment fragment, final ActionBarTabs activity) {
		this.owner = fragment;
		this.activity = activity;
	}

	private final ActionBarTabs activity;

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Left empty intentionally
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Left empty intentionally
	}

	/**
	 * Same rule as the main level: empty text or 1 to 100 is stored, anything else is clamped, so
	 * "250" becomes "100" and "abc" becomes "1".
	 */
	@Override
	public void afterTextChanged(Editable s) {

		final String str = s.toString();
		// Accept empty input or a level from 1 to 100.

		if (str.matches("^([1-9]|[1-9][0-9]|100)$") || "".equals(str)) {

			activity.metLevel = AppUtils.parseIntOrFlag(str, true);

		}

		/*
		 * If data is not correct, notify user that there is a problem,
		 * and clamp the field to a valid level.
		 */
		else { // else clause for invalid data.

			// Signal user we need correct range.
			owner.levelMetInput.setError(activity.getText(R.string.level_error));

			// The setText calls fire this watcher again, but "100" and "1" match the pattern, so
			// it does not loop.
			if (AppUtils.parseIntOrFlag(str, true) > 100) {

				// Clamp to the maximum level.
				owner.levelMetInput.setText("100");

				// Make sure to store this value.
				activity.metLevel = 100;

				// Make sure to reset the cursor to the last value after the
				// value is changed so they can fix their mistake faster.
				owner.levelMetInput.setSelection(owner.levelMetInput.getText().length());

			} else {

				// Clamp to the minimum level.
				owner.levelMetInput.setText("1");

				// Make sure to store this value.
				activity.metLevel = 1;

				// Make sure to reset the cursor to the last value after the
				// value is changed so they can fix their mistake faster.
				owner.levelMetInput.setSelection(owner.levelMetInput.getText().length());

			}

		} // fixing value.

	}
}
