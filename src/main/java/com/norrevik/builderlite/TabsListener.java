package com.norrevik.builderlite;

import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;

/**
 * Shows the fragment of a tab when the tab is selected, and shows it again when it is reselected.
 */
class TabsListener implements ActionBar.TabListener {
	final ActionBarTabs tabs;
	private final String fragment;

	TabsListener(final ActionBarTabs tabs, final String fragment) {
		this.tabs = tabs;
		this.fragment = fragment;
	}

	@Override
	public void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction ft) {
		tabs.showTab(fragment);
	}

	/**
	 * Nothing to undo here: the next selection's replace swaps this fragment out.
	 */
	@Override
	public void onTabUnselected(final ActionBar.Tab tab, final FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(final ActionBar.Tab tab, final FragmentTransaction ft) {
		// A reselection builds the fragment again. The settings result relies on this to refresh
		// the shown tab.
		tabs.showTab(fragment);
	}
}
