/*
 * Stores the trainer name in the activity after every edit, passing the full field text through
 * unchanged; the other two callbacks do nothing.
 */
package com.norrevik.builderlite;

import android.text.Editable;
import android.widget.EditText;

import com.norrevik.builderlite.util.EditTextWatcher;

/**
 * Stores the OT name as it is typed.
 * 
 */
class OtNameWatcher extends EditTextWatcher {
	final MiscFragment owner;
	
	OtNameWatcher(final MiscFragment fragment,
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

	@Override
	public void afterTextChanged(Editable s) {

		// This also runs when MiscFragment.refreshFields sets the field's text on resume, so the
		// stored name is written back to the activity.
		activity.setOtName(s.toString());
		
	}
}
