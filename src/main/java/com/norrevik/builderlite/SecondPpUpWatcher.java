package com.norrevik.builderlite;

import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.norrevik.builderlite.util.AppUtils;
import com.norrevik.builderlite.util.EditTextWatcher;

/**
 * Text watcher for the second pp up text box.
 */
class SecondPpUpWatcher extends EditTextWatcher {

	private final ActionBarTabs tabs;
	final MovesFragment fragment;

	/**
	 * Instantiates a new watcher for the second pp up text box.
	 * 
	 * @param movesFragment
	 *          The moves fragment.
	 * @param tabs
	 *          The main activity that stores the pp up value.
	 */
	SecondPpUpWatcher(MovesFragment movesFragment, EditText editText, ActionBarTabs tabs) {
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
			tabs.setPpUp2(AppUtils.parseIntOrFlag(ppUp, false));
		} else {
			Toast.makeText(fragment.getActivity(), R.string.pp_error, Toast.LENGTH_SHORT).show();
			fragment.ppUp2Field.setText("0");
			tabs.setPpUp2(0);
			// Moves the cursor to the end of the reset text.
			fragment.ppUp2Field.setSelection(fragment.ppUp2Field.getText().length());
		}
	}
}
