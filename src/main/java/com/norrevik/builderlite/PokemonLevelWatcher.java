package com.norrevik.builderlite;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrevik.builderlite.util.AppUtils;

/**
 * Convert user input into level data stored into application
 * activity object
 */
class PokemonLevelWatcher implements TextWatcher {
	/**
	 * Used to reach levelInput when the typed value has to be replaced.
	 */
	final PokemonFragment owner;

	PokemonLevelWatcher(final PokemonFragment fragment,
			final ActionBarTabs activity) {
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
	 * Stores a level only when the text is empty or a whole number from 1 to 100; anything else is
	 * clamped. For example "150" becomes "100" and "0" becomes "1".
	 */
	@Override
	public void afterTextChanged(Editable s) {

		final String str = s.toString();
		// Accept empty input or a level from 1 to 100.

		if (str.matches("^([1-9]|[1-9][0-9]|100)$") || "".equals(str)) {

			// Empty text is passed through to parseIntOrFlag with the flag true; the stored level
			// for empty text is whatever that call returns.
			activity.setLevel(AppUtils.parseIntOrFlag(str, true));

		}

		/*
		 * If data is not correct, notify user that there is a problem,
		 * and clamp the field to a valid level.
		 */
		else { // else clause for invalid data.

			// Signal user we need correct range.
			owner.levelInput.setError(activity.getText(R.string.level_error));

			// Non-numeric text also lands here and is clamped to 1 unless parseIntOrFlag returns
			// more than 100. setText below fires this watcher again, but "100" and "1" both match
			// the pattern, so it stops there.
			if (AppUtils.parseIntOrFlag(str, true) > 100) {

				// Clamp to the maximum level.
				owner.levelInput.setText("100");

				// Make sure to store this value.
				activity.setLevel(100);

				// Make sure to reset the cursor to the last value after the
				// value is changed so they can fix their mistake faster.
				owner.levelInput.setSelection(owner.levelInput.getText().length());

			} else {

				// Clamp to the minimum level.
				owner.levelInput.setText("1");

				// Make sure to store this value.
				activity.setLevel(1);

				// Make sure to reset the cursor to the last value after the
				// value is changed so they can fix their mistake faster.
				owner.levelInput.setSelection(owner.levelInput.getText().length());

			}

		} // fixing value.

	}
}
