package com.norrevik.builderlite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockFragment;
import com.norrevik.builderlite.util.AppUtils;
import com.norrevik.builderlite.util.EditTextWatcher;

/**
 * A {@link Fragment} that manages the data entry for pp ups.
 */
public class MovesFragment extends SherlockFragment {
	/** The pp up edit boxes. */
	EditText ppUp1Field = null, ppUp2Field = null, ppUp3Field = null, ppUp4Field = null;

	/**
	 * Kept as fields so onDestroy can remove the same instances it added.
	 */
	EditTextWatcher pp1Watcher, pp2Watcher, pp3Watcher, pp4Watcher;

	private ActionBarTabs tabs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.moves, viewGroup, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host activity must be ActionBarTabs, or this cast throws.
		tabs = (ActionBarTabs) getActivity();
		// Bind the text listeners for the pp ups.
		bindPpUps(tabs);
		// Refresh PP UPs.
		refreshPpUps();
		AppUtils.installKeyboardHider(tabs.findViewById(R.id.fragmentMoves), tabs);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshed on resume so labels and counts match values changed on other tabs.
		refreshPpUps();
	}

	/**
	 * Refresh the move labels and pp ups.
	 */
	private void refreshPpUps() {
		// The button ids do not follow the slots: moves2 is the first slot's button, moves3 the
		// second's and moves1 the third's (see moves.xml).
		((Button) tabs.findViewById(R.id.moves1)).setText(tabs.getMoveThree().getLabel());
		((Button) tabs.findViewById(R.id.moves2)).setText(tabs.getMoveOne().getLabel());
		((Button) tabs.findViewById(R.id.moves3)).setText(tabs.getMoveTwo().getLabel());
		((Button) tabs.findViewById(R.id.moves4)).setText(tabs.getMoveFour().getLabel());
		((EditText) tabs.findViewById(R.id.ppUps1)).setText(String.valueOf(tabs.getPpUp1()));
		((EditText) tabs.findViewById(R.id.ppUps2)).setText(String.valueOf(tabs.ppUp2));
		((EditText) tabs.findViewById(R.id.ppUps3)).setText(String.valueOf(tabs.getPpUp3()));
		((EditText) tabs.findViewById(R.id.ppUps4)).setText(String.valueOf(tabs.getPpUp4()));
	}

	/**
	 * Bind pp ups.
	 * 
	 * @param tabs
	 *          the tabs
	 */
	private void bindPpUps(ActionBarTabs tabs) {
		// Views are looked up through the activity, so the moves layout must already be attached
		// when onActivityCreated runs.
		ppUp1Field = (EditText) tabs.findViewById(R.id.ppUps1);
		ppUp2Field = (EditText) tabs.findViewById(R.id.ppUps2);
		ppUp3Field = (EditText) tabs.findViewById(R.id.ppUps3);
		ppUp4Field = (EditText) tabs.findViewById(R.id.ppUps4);
		// Each watcher writes to its own ppUp slot in tabs.
		pp1Watcher = new FirstPpUpWatcher(this, ppUp1Field, tabs);
		pp2Watcher = new SecondPpUpWatcher(this, ppUp2Field, tabs);
		pp3Watcher = new ThirdPpUpWatcher(this, ppUp3Field, tabs);
		pp4Watcher = new FourthPpUpWatcher(this, ppUp4Field, tabs);
		ppUp1Field.addTextChangedListener(pp1Watcher);
		ppUp2Field.addTextChangedListener(pp2Watcher);
		ppUp3Field.addTextChangedListener(pp3Watcher);
		ppUp4Field.addTextChangedListener(pp4Watcher);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Fields stay null if onActivityCreated never ran, so each removal is guarded.
		if (ppUp1Field != null)
			ppUp1Field.removeTextChangedListener(pp1Watcher);
		if (ppUp2Field != null)
			ppUp2Field.removeTextChangedListener(pp2Watcher);
		if (ppUp3Field != null)
			ppUp3Field.removeTextChangedListener(pp3Watcher);
		if (ppUp4Field != null)
			ppUp4Field.removeTextChangedListener(pp4Watcher);
	}
}
