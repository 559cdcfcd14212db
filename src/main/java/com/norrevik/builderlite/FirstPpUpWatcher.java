package com.norrevik.builderlite;

import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.norrevik.builderlite.util.AppUtils;
import com.norrevik.builderlite.util.EditTextWatcher;

/**
 * Text watcher for the first pp up text box.
 */
class FirstPpUpWatcher extends EditTextWatcher {
	private final ActionBarTabs tabs;
	final MovesFragment fragment;

	/**
	 * Instantiates a new watcher for the first pp up text box.
	 * 
	 * @param movesFragment
	 *          The moves fragment.
	 * @param tabs
	 *          The main activity that stores the pp up value.
	 */
	FirstPpUpWatcher(MovesFragment movesFragment, EditText editText, ActionBarTabs tabs) {
		super(editText);
		this.fragment = movesFragment;
		this.tabs = tabs;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// NOOP: needed for override
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// NOOP: needed for override
	}

	@Override
	public void afterTextChanged(Editable s) {
		String ppUp = s.toString();
		if (AppUtils.isValidPpUps(ppUp) || "".equals(ppUp)) {
			tabs.setPpUp1(AppUtils.parseIntOrFlag(ppUp, false));
		} else {
			Toast.makeText(fragment.getActivity(), R.string.pp_error, Toast.LENGTH_SHORT).show();
			// Setting the text fires this watcher again with "0", which takes the valid branch and
			// stores 0.
			fragment.ppUp1Field.setText("0");
			tabs.setPpUp1(0);
			// Moves the cursor to the end of the reset text.
			fragment.ppUp1Field.setSelection(fragment.ppUp1Field.getText().length());
		}
	}
}
