/*
 * Copies the chosen poke ball from the spinner into shared activity state, reading the selected
 * adapter item as an Encounter and storing its id, not its position, in the activity's ballIndex.
 */
package com.norrevik.builderlite;

import android.view.View;
import android.widget.AdapterView;

import com.norrevik.builderlite.model.Encounter;

/**
 * Stores the id of the selected poke ball.
 */
class BallSelectionListener implements AdapterView.OnItemSelectedListener {
	final MetFragment owner;

	BallSelectionListener(final MetFragment fragment, final ActionBarTabs activity) {
		this.owner = fragment;
		this.activity = activity;
	}

	private final ActionBarTabs activity;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

		// The null checks leave the stored ball unchanged when there is no parent or no item at
		// that position.
		if (parent != null && parent.getItemAtPosition(pos) != null) {

			final Encounter ball = (Encounter) parent
					.getItemAtPosition(pos);

			// MetFragment later selects position ballIndex minus one, so position 3 holds the ball
			// with id 4.
			activity.ballIndex = ball.getId();

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}
}
