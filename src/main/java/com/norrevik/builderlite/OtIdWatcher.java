package com.norrevik.builderlite;

import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.norrevik.builderlite.util.AppUtils;
import com.norrevik.builderlite.util.EditTextWatcher;

/**
 * Handle validation and storage for the OTID portion of the misc file.
 * 
 */
class OtIdWatcher extends EditTextWatcher {
	/**
	 * Used to reach otIdInput and the activity for the error toast.
	 */
	final MiscFragment owner;

	OtIdWatcher(final MiscFragment fragment,
			final EditText editText, final ActionBarTabs activity) {
		super(editText);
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
	 * Accepts empty text or an id from 0 to 65535; anything else shows a toast and resets the
	 * field and the stored id to 32760.
	 */
	@Override
	public void afterTextChanged(Editable s) {

		final String str = s.toString();

		// Parsed before the range check, so otId is also what gets stored when the text is empty.
		int otId = AppUtils.parseIntOrFlag(str, false);

		// Accept empty input or an ID from 0 to 65535.

		if ("".equals(str) || (otId >= 0 && otId <= 65535)) {

			// setText in the reset branch fires this watcher again with "32760", which is in
			// range, so it does not loop.
			activity.setOtId(otId);

		}

		/*
		 * If data is not correct, notify user that there is a problem,
		 * and reset the field to a default ID.
		 */
		else { // else clause for invalid data.

			// Signal user we need correct range.
			Toast.makeText(owner.getActivity(), R.string.ot_id_error, Toast.LENGTH_SHORT)
					.show();

			// Reset the field to the default ID.
			owner.otIdInput.setText("32760");

			// Make sure to store this value.
			activity.setOtId(32760);

			// Make sure to reset the cursor to the last value after the
			// value is changed so they can fix their mistake faster.
			owner.otIdInput.setSelection(owner.otIdInput.getText().length());

		} // fixing value.
	}
}
