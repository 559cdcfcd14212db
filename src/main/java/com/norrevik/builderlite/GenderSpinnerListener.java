/*
 * Turns the label picked in the pokemon gender spinner into the activity's gender code: female
 * gives 2, genderless gives 0, and anything else gives 1.
 */
package com.norrevik.builderlite;

import android.view.View;
import android.widget.AdapterView;

class GenderSpinnerListener implements AdapterView.OnItemSelectedListener {
	final PokemonFragment owner;
	private final ActionBarTabs activity;

	GenderSpinnerListener(final PokemonFragment fragment,
			final ActionBarTabs activity) {
		this.owner = fragment;
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

		if (parent != null && parent.getItemAtPosition(pos) != null) {

			// PokemonFragment refills this adapter with only the genders the current monster
			// allows, so position 0 can mean male, female or genderless; the label decides.
			final String label = (String) parent.getItemAtPosition(pos);

			if (label.equals(owner.getString(R.string.female))) {

				activity.setGender(2);

			}
			// Check if they selected genderless.
			else if (label
					.equals(owner.getString(R.string.genderless))) {
				activity.setGender(0);
			}

			else {
				// Male is the fallback, so any label that is neither female nor genderless is
				// stored as 1.
				activity.setGender(1);

			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}

}
