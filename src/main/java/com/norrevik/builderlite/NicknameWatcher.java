package com.norrevik.builderlite;

import android.text.Editable;
import android.widget.EditText;

import com.norrevik.builderlite.util.EditTextWatcher;

/**
 * Convert user input into pokemon Nickname stored into application
 * activity object.
 * 
 */
class NicknameWatcher extends EditTextWatcher {
	/**
	 * Unused here; the nickname is written straight to the activity.
	 */
	final MiscFragment owner;

	NicknameWatcher(final MiscFragment fragment,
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
	 * Every edit, including clearing the field, replaces the stored nickname with the full current
	 * text.
	 */
	@Override
	public void afterTextChanged(Editable s) {

		activity.setNickname(s.toString());
		
	}
}
