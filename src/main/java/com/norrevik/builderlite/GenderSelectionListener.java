/*
 * Maps the trainer gender spinner's label to a number on the activity: the female string gives 2,
 * and any other label gives 1.
 */
package com.norrevik.builderlite;

import android.view.View;
import android.widget.AdapterView;

class GenderSelectionListener implements AdapterView.OnItemSelectedListener {
	final MiscFragment owner;
	

	GenderSelectionListener(final MiscFragment fragment,
			final ActionBarTabs activity) {
		this.owner = fragment;
		this.activity = activity;
	}

	private final ActionBarTabs activity;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

		if (parent != null && parent.getItemAtPosition(pos) != null) {

			final String label = (String) parent.getItemAtPosition(pos);

			// The match is against the localized string, so the spinner must hold the same
			// resource texts; MiscFragment shows 2 as position 1 and every other value as position
			// 0.
			if (label.equals(owner.getString(R.string.female))) {

				activity.setOtGender(2);

			}

			else {
				activity.setOtGender(1);

			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
		// Do nothing.
		
	}
}
