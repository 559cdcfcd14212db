package com.norrevik.builderlite;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores whether the pokemon was caught in the wild or hatched, and updates
 * the egg fields.
 */
class ObtainedSelectionListener implements AdapterView.OnItemSelectedListener {
	/**
	 * Used to call refreshEggState after obtainedIndex changes.
	 */
	final MetFragment owner;

	ObtainedSelectionListener(final MetFragment fragment,
			final ActionBarTabs activity) {
		this.owner = fragment;
		this.activity = activity;
	}

	private final ActionBarTabs activity;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

		// Index 0 is caught in the wild and 1 is hatched; any label other than the wild one counts
		// as hatched.
		if (parent != null && parent.getItemAtPosition(pos) != null) {

			final String label = (String) parent.getItemAtPosition(pos);

			if (label.equals(owner.getString(R.string.inwiled))) {

				activity.obtainedIndex = 0;

			} else {

				activity.obtainedIndex = 1;

			}
			// update the egg ui.
			owner.refreshEggState();

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}
}
