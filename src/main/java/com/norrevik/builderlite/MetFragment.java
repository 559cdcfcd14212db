package com.norrevik.builderlite;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.norrevik.builderlite.adapter.SpinnerOptionAdapter;
import com.norrevik.builderlite.model.Encounter;
import com.norrevik.builderlite.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tab fragment for how and where the monster was met: caught or hatched, met level, ball, dates,
 * locations and the fateful encounter radio.
 */
public class MetFragment extends SherlockFragment {

	// This is a custom class I have to handle most of the back end work.
	private ActionBarTabs activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.met, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		activity = (ActionBarTabs) getActivity();

		// Assigned before refreshViews and attachLevelWatcher, since both use it directly.
		levelMetInput = (EditText) activity.findViewById(R.id.levelMet);

		// Make sure to create this first or you won't refresh the view
		// correctly.
		setupObtainedSpinner(activity);

		// Setup the poke ball spinner.
		setupBallSpinner(activity);

		// attach the level watcher.
		attachLevelWatcher(activity);

		// refresh our views.
		refreshViews();

		// Setup the avoid keyboard overlay behavior.
		AppUtils.installKeyboardHider(activity.findViewById(R.id.fragmentMet), activity);

	}

	/**
	 * Detaches the watcher along with the view so it no longer writes into the activity.
	 */
	@Override
	public void onDestroyView() {

		super.onDestroyView();

		if (levelMetInput != null)
			levelMetInput.removeTextChangedListener(levelWatcher);

	}

	@Override
	public void onResume() {

		super.onResume();

		// refresh our views.
		refreshViews();

	}

	// ##################################################
	// # EGG SPECIFIC SETTINGS #
	// ##################################################

	// this changes labels and their settings, and making the egg fields more
	// specific.
	final void refreshEggState() {

		// Caught in the wild.
		if (activity.obtainedIndex == 0) {

			// Hide date and location of hatch.
			activity.findViewById(R.id.layoutEggDate)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.layoutEggLocation)
					.setVisibility(View.GONE);

			// Set the labels on the left back to normal.
			((TextView) activity.findViewById(R.id.levelMetLabel))
					.setText(R.string.levelMet);
			((TextView) activity.findViewById(R.id.DateMetLabel))
					.setText(R.string.dateMet);
			((TextView) activity.findViewById(R.id.locationMetlLabel))
					.setText(R.string.locationMet);

			// Enable the level met, but don't force the defaults.
			levelMetInput.setEnabled(true);

			// Enable the option to return to normal values.
			activity.findViewById(R.id.pokeballSpinner).setFocusable(true);
			activity.findViewById(R.id.pokeballSpinner).setEnabled(true);

		}

		// Hatched from an egg.
		else {

			// Show the date and location for hatching.
			activity.findViewById(R.id.layoutEggDate)
					.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layoutEggLocation)
					.setVisibility(View.VISIBLE);

			// Handle user eggs.
			((TextView) activity.findViewById(R.id.levelMetLabel))
					.setText(R.string.hatchedLevel);
			((TextView) activity.findViewById(R.id.DateMetLabel))
					.setText(R.string.hatchedDate);
			((TextView) activity.findViewById(R.id.locationMetlLabel))
					.setText(R.string.hatchedLocation);

			// Check to see if toggle is enabled to prevent unwanted behavior.
			if (AppUtils.isLegitimate(activity)) {

				// Set the met level.
				this.levelMetInput.setText("1");
				// Kept in step with the field text set just above, so the stored value matches the
				// display.
				activity.metLevel = 1;
				levelMetInput.setEnabled(false);

				((Spinner) activity.findViewById(R.id.pokeballSpinner)).setSelection(3, true);
				activity.findViewById(R.id.pokeballSpinner).setEnabled(false);
				activity.findViewById(R.id.pokeballSpinner).setFocusable(false);

				// Set the ball index.
				activity.ballIndex = 4;
				// Ball choice forced for hatched eggs when isLegitimate holds; spinner position 3
				// and ballIndex 4 line up with the ballIndex-1 offset used in setupBallSpinner.
				activity.pokeballChoice = new Encounter(
						getString(R.string.pokeball), 8, 4);

			} else {

				// Outside legitimate mode a hatched monster may still have any met level and ball.
				levelMetInput.setEnabled(true);
				activity.findViewById(R.id.pokeballSpinner).setFocusable(true);
				activity.findViewById(R.id.pokeballSpinner).setEnabled(true);

			}

		}

	}

	// Main method that is responsible for visually displaying all of the values
	// for the UI. This is called for reloading data after certain events and
	// also on initial creation.
	private void refreshViews() {

		// Levels are setup to use the lowest amount of code.
		levelMetInput.setText(String.valueOf(activity.metLevel));
		((Button) activity.findViewById(R.id.EggLocation))
				.setText(String.valueOf(activity.eggLocation.getName()));
		((Button) activity.findViewById(R.id.MetLocation))
				.setText(String.valueOf(activity.metLocation.getName()));

		// If the date is not 0 (not set yet) then update the UI.
		if (!activity.dateMet.equals("0")) {

			((Button) activity.findViewById(R.id.DateMet))
					.setText(String.valueOf(activity.dateMet));

		}

		// If the egg date is not 0 (not set yet) then update the UI.
		if (!activity.dateEgg.equals("0")) {

			((Button) activity.findViewById(R.id.DateEgg))
					.setText(String.valueOf(activity.dateEgg));

		}

		// Sync the fateful encounter radio buttons with the stored value.
		if (activity.fatefulValue == 0) {

			((RadioButton) activity.findViewById(R.id.radioF_no))
					.setChecked(true);
			((RadioButton) activity.findViewById(R.id.radioF_yes))
					.setChecked(false);

		} else {
			((RadioButton) activity.findViewById(R.id.radioF_no))
					.setChecked(false);
			((RadioButton) activity.findViewById(R.id.radioF_yes))
					.setChecked(true);
		}

		// Sync our state with the UI.
		refreshEggState();

	} // end refresh

	// Declare adapters.
	protected ArrayAdapter<String> obtainedAdapter;

	// Setup list for spinners handling obtained input.
	private ArrayList<String> obtainedOptions = null;

	/**
	 * Clears a leftover range error on the met level field before the tab is hidden.
	 */
	@Override
	public void onPause() {

		((EditText) activity.findViewById(R.id.levelMet)).setError(null);

		super.onPause();

	}

	EditText levelMetInput = null;
	TextWatcher levelWatcher;

	private void setupObtainedSpinner(ActionBarTabs activity) {

		// Setup the list of ways the pokemon was obtained.
		obtainedOptions = new ArrayList<String>(Arrays.asList(
				activity.getString(R.string.inwiled),
				activity.getString(R.string.hatched)));

		// Pull the spinner's value.
		Spinner obtainedInput = getActivity().findViewById(
				R.id.obtainedSpinner);
		// add content to the spinner.
		obtainedAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, obtainedOptions);
		obtainedAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The list order matters: position 0 is caught in the wild and position 1 is hatched,
		// matching obtainedIndex.
		obtainedInput.setAdapter(obtainedAdapter);
		// Setup the spinner's listener.
		obtainedInput.setOnItemSelectedListener(new ObtainedSelectionListener(this,
				activity));

		// Set index obtained or matched for the spinner.
		obtainedInput.setSelection(activity.obtainedIndex, true);

	}

	// Sets up the poke ball spinner and selects the stored ball.
	private void setupBallSpinner(ActionBarTabs activity) {

		// Pull the spinner's value.
		Spinner ballInput = getActivity().findViewById(
				R.id.pokeballSpinner);

		// Add content to the spinner.
		ballInput.setAdapter(new SpinnerOptionAdapter(
				activity.pokeballList, activity));

		// Send the adapter the listener for my item.
		ballInput.setOnItemSelectedListener(new BallSelectionListener(this,
				activity));

		// Change the options based on preset values.
		try {

			// ballIndex is one-based and spinner positions are zero-based, so ball 4 sits at
			// position 3. An out-of-range index is caught and logged, leaving the default
			// selection.
			ballInput.setSelection(activity.ballIndex-1, true);

		} catch (Exception ex) {

			ex.printStackTrace();

		}
	}

	// This is run for when the activity is created, to attach a listener for
	// the EditText.
	private void attachLevelWatcher(ActionBarTabs activity) {

		// The watcher writes the met level to activity.metLevel and reaches the field back through
		// owner.levelMetInput.
		levelWatcher = new MetLevelWatcher(this, activity);
		levelMetInput.addTextChangedListener(levelWatcher);

	}
}
