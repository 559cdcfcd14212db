/*
 * Writes the chosen country into shared activity state: the selected item is read as a SimpleEntry
 * and its id, not the spinner position, is stored as countryIndex.
 */
package com.norrevik.builderlite;

import android.view.View;
import android.widget.AdapterView;

import com.norrevik.builderlite.model.SimpleEntry;

class CountrySelectionListener implements AdapterView.OnItemSelectedListener {
	final MiscFragment owner;

	CountrySelectionListener(final MiscFragment fragment,
			final ActionBarTabs activity) {
		this.owner = fragment;
		this.activity = activity;
	}

	private final ActionBarTabs activity;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

		if (parent != null && parent.getItemAtPosition(pos) != null) {

			final SimpleEntry country = (SimpleEntry) parent.getItemAtPosition(pos);

			// MiscFragment turns this id back into a position when it sets up the spinner,
			// subtracting 2 from ids of 7 or more and 1 from smaller ones.
			activity.countryIndex = country.getId();

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
		// Do nothing.
		
	}
}
