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

import com.actionbarsherlock.app.SherlockFragment;
import com.norrevik.builderlite.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tab fragment that shows and edits the monster's name, ability, held item, level, nature, gender
 * and the yes/no radio state held on the ActionBarTabs activity.
 */
public class PokemonFragment extends SherlockFragment {

	// This is a custom class I have to handle most of the back end work.
	private ActionBarTabs activity;

	// Inflate the XML in the layout folder, this contains all of the input
	// controls for the user interface.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.main, container, false);

	}

	/**
	 * Runs after the activity's view exists, so findViewById on the activity can reach this
	 * fragment's inflated controls.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Pull the main code into an object for calling methods.
		activity = (ActionBarTabs) getActivity();

		// Make sure to create this first or you won't refresh the view
		// correctly.
		setupGenderSpinner(activity);

		// attach the level watcher.
		attachLevelWatcher(activity);

		// refresh our views.
		refreshViews();

		// Setup the avoid keyboard overlay behavior.
		AppUtils.installKeyboardHider(activity.findViewById(R.id.fragmentMain), activity);

	}

	@Override
	public void onResume() {

		super.onResume();

		// refresh our views.
		refreshViews();

	}

	// Main method that is responsible for visually displaying all of the values
	// for the UI. This is called for reloading data after certain events and
	// also on initial creation.
	private void refreshViews() {

		// Pokemon name
		((Button) activity.findViewById(R.id.pokemon)).setText(activity
				.getMonster().getName());
		activity.findViewById(R.id.pokemon).requestFocus();

		// Ability name
		((Button) activity.findViewById(R.id.ability)).setText(activity
				.getAbility().getName());

		// held item name
		((Button) activity.findViewById(R.id.heldItem)).setText(activity
				.getItem().getName());

		// Level displayed
		((EditText) activity.findViewById(R.id.level)).setText(String
				.valueOf(activity.getLevel()));

		// Nature
		((Button) activity.findViewById(R.id.nature)).setText(String
				.valueOf(activity.getNature().getName()));

		// The adapter is rebuilt on every refresh so the spinner only offers genders the current
		// monster allows; genderAdapter must already exist, which is why setupGenderSpinner runs
		// first.
		genderAdapter.clear();

		// Based on the gender value, display only the genders that the
		// monster is available in.
		// -1 is male and female
		if (activity.getMonster().getGender() == -1) { // 50/50

			genderAdapter.add(getString(R.string.male));
			genderAdapter.add(getString(R.string.female));
		}
		// 1 is male only
		else if (activity.getMonster().getGender() == 1) { // Male

			genderAdapter.add(getString(R.string.male));

		}
		// 0 is no gender
		else if (activity.getMonster().getGender() == 0) { // No Gender

			genderAdapter.add(getString(R.string.genderless));

		} else if (activity.getMonster().getGender() == 2) { // female

			genderAdapter.add(getString(R.string.female));

		}

		// Check for radio yes and select radio state.
		if (activity.shiny == false) {

			((RadioButton) activity.findViewById(R.id.radio_no))
					.setChecked(true);
			((RadioButton) activity.findViewById(R.id.radio_yes))
					.setChecked(false);

		} else {

			((RadioButton) activity.findViewById(R.id.radio_no))
					.setChecked(false);
			((RadioButton) activity.findViewById(R.id.radio_yes))
					.setChecked(true);
		}

		// Tells the spinner the list changed after clear and add, so it redraws with the new
		// choices.
		genderAdapter.notifyDataSetChanged();

	}

	// Declare adapters.
	protected ArrayAdapter<String> genderAdapter;

	// Setup list for spinners handling gender input. Updated depending on
	// pokemon's valid genders.
	private ArrayList<String> genderOptions = null;

	/**
	 * Clears any range error left on the level field so it does not reappear when the tab comes
	 * back.
	 */
	@Override
	public void onPause() {

		((EditText) activity.findViewById(R.id.level)).setError(null);

		super.onPause();

	}

	EditText levelInput = null;
	TextWatcher levelWatcher;

	// This is run for when the activity is created, to attach a listener for
	// the EditText.
	private void attachLevelWatcher(ActionBarTabs activity) {

		// The watcher reaches this field through owner.levelInput, so it must be assigned before
		// the watcher can fire.
		levelInput = (EditText) activity.findViewById(R.id.level);
		levelWatcher = new PokemonLevelWatcher(this, activity);
		levelInput.addTextChangedListener(levelWatcher);

	}

	//
	// Creates and initializes the gender spinner.
	//
	private void setupGenderSpinner(ActionBarTabs activity) {

		// Setup the genders names in an array.
		genderOptions = new ArrayList<String>(Arrays.asList(
				activity.getString(R.string.male),
				activity.getString(R.string.female)));

		// Pull the spinner's value.
		Spinner genderInput = getActivity().findViewById(
				R.id.pokemonGender);
		// add content to the spinner.
		genderAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, genderOptions);
		genderAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The spinner and adapter share genderOptions, which refreshViews later clears and
		// refills.
		genderInput.setAdapter(genderAdapter);
		// Setup the spinner's listener.
		genderInput
				.setOnItemSelectedListener(new GenderSpinnerListener(this, activity));
	}

	/**
	 * Detaches the level watcher so it no longer writes into the activity after this fragment is
	 * gone.
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();

		// Null when onActivityCreated never ran, so there is nothing to detach.
		if (levelInput != null)
			levelInput.removeTextChangedListener(levelWatcher);

	}

}
