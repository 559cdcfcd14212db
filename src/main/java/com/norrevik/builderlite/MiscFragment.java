package com.norrevik.builderlite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockFragment;
import com.norrevik.builderlite.adapter.SpinnerOptionAdapter;
import com.norrevik.builderlite.util.AppUtils;
import com.norrevik.builderlite.util.EditTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tab fragment for trainer data: OT id, OT name, OT gender, nickname, pokerus, country and
 * hometown.
 */
public class MiscFragment extends SherlockFragment {
	
	// This is a custom class I have to handle most of the back end work.
	private ActionBarTabs activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.misc, container, false);

		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		
		activity = (ActionBarTabs) getActivity();

		// Setup the pokerus stuff.
		setupPokerusSpinner(activity);

		// Make sure to create this first or you won't refresh the view
		// correctly.
		setupGenderSpinner(activity);
		
		// Setup the spinners.
		setupCountrySpinner(activity);
		
		// The spinners get their selections here, before refreshFields and the text watchers run.
		setupHometownSpinner(activity);

		// Refresh en views.
		refreshFields();

		// attach the input watchers.
		attachInputs(activity);

		// Setup the avoid keyboard overlay behavior.
		AppUtils.installKeyboardHider(activity.findViewById(R.id.fragmentMisc), activity);

	}

	// -- Misc Fragment Logic -- //

	// Declare adapters.
	protected ArrayAdapter<String> genderAdapter;

	// Setup list for spinners handling OT gender input.
	private ArrayList<String> genderOptions = null;

	// Handle input boxes.
	EditText otIdInput = null;
	private EditText otNameInput = null;
	private EditText nicknameInput = null;

	// Watcher declarations
	EditTextWatcher otIdWatcher;
	/**
	 * Kept in fields so onDestroy can detach the same instances it attached.
	 */
	EditTextWatcher otNameWatcher;
	EditTextWatcher nicknameWatcher;

	// This is run for when the activity is created, to attach a listener for
	// the EditText.
	private void attachInputs(ActionBarTabs activity) {

		// The watchers read these fields through the owner, so they are assigned before the
		// watchers are built.
		otIdInput = (EditText) activity.findViewById(R.id.otID);
		otNameInput = (EditText) activity.findViewById(R.id.otName);
		nicknameInput = (EditText) activity.findViewById(R.id.nickname);

		otIdWatcher = new OtIdWatcher(this, otIdInput, activity);
		otNameWatcher = new OtNameWatcher(this, otNameInput, activity);
		nicknameWatcher = new NicknameWatcher(this, nicknameInput, activity);

		otIdInput.addTextChangedListener(otIdWatcher);
		otNameInput.addTextChangedListener(otNameWatcher);
		nicknameInput.addTextChangedListener(nicknameWatcher);

	}

	/**
	 * Detaches all three watchers; each field is null when attachInputs never ran.
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();

		if (otIdInput != null)
			otIdInput.removeTextChangedListener(otIdWatcher);

		if (otNameInput != null)
			otNameInput.removeTextChangedListener(otNameWatcher);

		if (nicknameInput != null)
			nicknameInput.removeTextChangedListener(nicknameWatcher);

	}

	@Override
	public void onResume() {

		super.onResume();

		// refresh our views.
		refreshFields();

	}

	// Main method that is responsible for visually displaying all of the values
	// for the UI. This is called for reloading data after certain events and
	// also on initial creation.
	private void refreshFields() {

		// Set the OT ID value within editable field.
		((EditText) activity.findViewById(R.id.otID)).setText(String
				.valueOf(activity.getOtId()));

		// Set the OT NAME value within editable field.
		((EditText) activity.findViewById(R.id.otName)).setText(activity
				.getOtName());
		
		// Set the NICKNAME to the original text when loaded.
		((EditText) activity.findViewById(R.id.nickname)).setText(activity
				.getNickname());

		// Check for female value.
		if (activity.getOtGender() == 2) {

			((Spinner) activity.findViewById(R.id.otGender))
					.setSelection(1);
		} else {

			((Spinner) activity.findViewById(R.id.otGender))
					.setSelection(0);

		}

	}

	// Creates and initializes the OT gender spinner.
	private void setupGenderSpinner(ActionBarTabs activity) {

		// Setup the genders names in an array.
		genderOptions = new ArrayList<String>(Arrays.asList(
				activity.getString(R.string.male),
				activity.getString(R.string.female)));

		// Pull the spinner's value.
		Spinner otGenderInput = getActivity().findViewById(
				R.id.otGender);
		// add content to the spinner.
		genderAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_spinner_item, genderOptions);
		genderAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		otGenderInput.setAdapter(genderAdapter);
		// Setup the spinner's listener.
		otGenderInput
				.setOnItemSelectedListener(new GenderSelectionListener(this, activity));
	}

	private void setupPokerusSpinner(ActionBarTabs activity) {

		// Pull the spinner's value.
		Spinner pokerusInput = getActivity().findViewById(R.id.pokerus);

		// Add content to the spinner.
		pokerusInput.setAdapter(new SpinnerOptionAdapter(
				activity.getPokerusStrains(), activity));
		
		// Setup the spinner's listener.
		pokerusInput.setOnItemSelectedListener(new PokerusSelectionListener(this, activity));

		// Change the option depending on the stored index.
		try {

			// Stored ids 17 and 16 map to spinner positions 1 and 2; any other id selects position
			// 0.
			if (activity.pokerusIndex == 17) {

				pokerusInput.setSelection(1, true);

			} else if (activity.pokerusIndex == 16) {

				pokerusInput.setSelection(2, true);

			} else {

				pokerusInput.setSelection(0, true);

			}

		} catch (Exception ex) {

			ex.printStackTrace();

		}

	}

	private void setupCountrySpinner(ActionBarTabs activity) {

		// Pull the spinner's value.
		Spinner countryInput = getActivity().findViewById(R.id.country);

		// Add content to the spinner.
		countryInput
				.setAdapter(new SpinnerOptionAdapter(activity.countryList,
						activity));

		// Send the adapter the listener for my item.
		countryInput.setOnItemSelectedListener(new CountrySelectionListener(this, activity));

		// Change the options based on preset values.
		try {
			// Country ids are one-based with one skipped value below 7, so id 7 and above sit two
			// places lower: id 8 goes to position 6, id 3 to position 2.
			if (activity.countryIndex >=7) {
				
				countryInput.setSelection(activity.countryIndex-2, true);
				
			}else{
			countryInput.setSelection(activity.countryIndex-1, true);
		}
		} catch (Exception ex) {

			ex.printStackTrace();

		}

	}

	private void setupHometownSpinner(ActionBarTabs activity) {

		// Pull the spinner's value.
		Spinner hometownInput = getActivity().findViewById(
				R.id.hometown);

		// Add content to the spinner.
		hometownInput.setAdapter(new SpinnerOptionAdapter(
				activity.hometownList, activity));

		// Send the adapter the listener for my item.
		hometownInput.setOnItemSelectedListener(new ItemSelectionListener(this, activity));

		// Change the options based on preset values.
		try {
			// Hometown ids have gaps, so the offset grows with the id: 25 goes to 16, 12 to 10, 8
			// to 7 and 5 stays at 5. A bad index is caught and logged.
			if (activity.hometownIndex >=20) {
				hometownInput.setSelection(activity.hometownIndex-9, true);				
			}else if(activity.hometownIndex >=10) {
				hometownInput.setSelection(activity.hometownIndex-2, true);				
				
			}else if(activity.hometownIndex >=7) {
				hometownInput.setSelection(activity.hometownIndex-1, true);				
				
			}else{
				
			hometownInput.setSelection(activity.hometownIndex, true);
			}
		} catch (Exception ex) {

			ex.printStackTrace();

		}

	}

}
