/*
 * Text watcher that hands each change of the filter field to the dex list adapter's filter.
 */
package com.norrevik.builderlite;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the dex list with the text typed in filter_datas.
 */
class MonsterListDexFilterWatcher implements TextWatcher {
	final MonsterListDexActivity activity;

	MonsterListDexFilterWatcher(MonsterListDexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filter.filter works on a worker thread and publishes later, so the list count changes
		// only after this returns; tests wait with Device.until.
		activity.listAdapter.getFilter().filter(s);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
