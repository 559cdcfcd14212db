/*
 * Records the selected pokerus option by reading the spinner item as a Region and passing its id
 * to the activity's setPokerus.
 */
package com.norrevik.builderlite;

import android.view.View;
import android.widget.AdapterView;

import com.norrevik.builderlite.model.Region;

/**
 * Stores the id of the selected pokerus option.
 */
class PokerusSelectionListener implements AdapterView.OnItemSelectedListener {
	final MiscFragment owner;

	PokerusSelectionListener(final MiscFragment fragment,
			final ActionBarTabs activity) {
		this.owner = fragment;
		this.activity = activity;
	}

	private final ActionBarTabs activity;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

		if (parent != null && parent.getItemAtPosition(pos) != null) {

			final Region strain = (Region) parent.getItemAtPosition(pos);

			// MiscFragment maps stored ids back to positions: 17 to position 1, 16 to position 2,
			// and any other value to position 0.
			activity.setPokerus(strain.getId());

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}
}
