package com.norrevik.builderlite;

import android.view.View;
import android.widget.AdapterView;

import com.norrevik.builderlite.model.Option;

/**
 * Writes the chosen option's id into the activity as soon as the spinner selection changes, so the
 * activity always holds the last selection.
 */
class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

	private final ActionBarTabs tabs;

	/**
	 * Instantiates a new item selection listener.
	 * 
	 * @param miscFragment
	 *          The owning fragment.
	 * @param tabs
	 *          The main activity that stores the hometown id.
	 */
	ItemSelectionListener(MiscFragment miscFragment, ActionBarTabs tabs) {
		this.tabs = tabs;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		// Guards against a null adapter or an empty row, so a null entry never reaches the Option
		// cast and hometownIndex keeps its previous value.
		if (adapter != null && adapter.getItemAtPosition(position) != null) {
			Option hometown = (Option) adapter.getItemAtPosition(position);
			tabs.hometownIndex = hometown.getId();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// NOOP Needed for override.
	}
}
