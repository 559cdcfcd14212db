/*
 * Loads one of three dex lists (items, moves or abilities, chosen by activity.listType) from the
 * database on a background thread and hands it to the activity's list. onPreExecute shows a
 * spinner. loadEntries opens the DatabaseHelper, stores the type map on the activity and turns
 * cursor rows into model objects. On the UI thread, showResults sets an OK result, installs an
 * EntryAdapter and the filter watcher, then dismisses the spinner.
 */
package com.norrevik.builderlite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;

import com.norrevik.builderlite.adapter.EntryAdapter;
import com.norrevik.builderlite.database.DatabaseHelper;
import com.norrevik.builderlite.model.Ability;
import com.norrevik.builderlite.model.Identifiable;
import com.norrevik.builderlite.model.Item;
import com.norrevik.builderlite.model.Keys;
import com.norrevik.builderlite.model.Move;
import com.norrevik.builderlite.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Task that loads the dex entries into the list adapter.
 * 
 */
class MonsterListDexLoadTask extends AsyncTask<Void, Void, List<? extends Identifiable>> {

	/**
	 * legitMode is not stored; dex loading always reads the full columns.
	 */
	public MonsterListDexLoadTask(MonsterListDexActivity activity, boolean legitMode) {
		super();
		this.activity = activity;
	}

	ProgressDialog progressDialog;

	final MonsterListDexActivity activity;

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity.activity);
		progressDialog.setIndeterminate(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.show();
	}

	@Override
	protected List<? extends Identifiable> doInBackground(Void... args) {
		return loadEntries(args);
	}

	protected List<? extends Identifiable> loadEntries(Void... args) {
		DatabaseHelper helper = new DatabaseHelper(activity.activity, AppUtils.getLanguageIndex());
		// Stays empty when listType matches none of the three branches or when the query returns a
		// null cursor.
		List<? extends Identifiable> results = Collections.<Identifiable> emptyList();
		Cursor cursor = null;
		try {
			helper.openDatabase();
			activity.typesById = helper.getTypes();
			if (activity.listType.equals("item")) {
				cursor = helper.queryItems(14);
				if (cursor != null) {
					List<Item> items = new ArrayList<Item>();
					// The do-while reads the current row before the first moveToNext, so the query
					// must return a cursor already on its first row; a missing column makes
					// getColumnIndexOrThrow throw out of the task.
					do {
						Item it = new Item();
						it.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(Keys.nameKey)));
						it.setId(cursor.getInt(cursor.getColumnIndexOrThrow("item_id")));
						it.setGameGroup(cursor.getInt(cursor.getColumnIndexOrThrow("game_group")));
						it.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
						items.add(it);
					} while (cursor.moveToNext());
					results = items;
				}
			} else if (activity.listType.equals("move")) {
				cursor = helper.queryMovesOnly(5);
				if (cursor != null) {
					List<Move> moves = new ArrayList<Move>();
					do {
						Move it = new Move();
						it.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(Keys.nameKey)));
						it.setId(cursor.getInt(cursor.getColumnIndexOrThrow("move_id")));
						it.setTypeId(cursor.getInt(cursor.getColumnIndexOrThrow("type_id")));
						it.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
						it.setPower(cursor.getInt(cursor.getColumnIndexOrThrow("power")));
						it.setAccuracy(cursor.getInt(cursor.getColumnIndexOrThrow("accuracy")));
						it.setPp(cursor.getInt(cursor.getColumnIndexOrThrow("pp")));
						it.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
						moves.add(it);
					} while (cursor.moveToNext());
					results = moves;
				}
			} else if (activity.listType.equals("ability")) {
				cursor = helper.queryAbilitiesOnly();
				if (cursor != null) {
					List<Ability> abilities = new ArrayList<Ability>();
					do {
						Ability it = new Ability();
						// Ability rows use the _id and short_description columns, unlike the item
						// and move rows.
						it.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
						it.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(Keys.nameKey)));
						it.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("short_description")));
						abilities.add(it);
					} while (cursor.moveToNext());
					results = abilities;
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
			helper.close();
		}
		return results;
	}

	@Override
	protected void onPostExecute(List<? extends Identifiable> result) {
		showResults(result);
	}

	protected void showResults(List<? extends Identifiable> result) {
		// AsyncTask's default onPostExecute does nothing, so this call does not affect what
		// follows.
		super.onPostExecute(result);
		Intent data = new Intent(activity, ActionBarTabs.class);
		// The OK result goes to the parent when this activity is embedded in one, and it is set
		// even when the list is empty.
		if (activity.getParent() == null)
			activity.setResult(Activity.RESULT_OK, data);
		else
			activity.getParent().setResult(Activity.RESULT_OK, data);
		// An empty result installs no adapter and leaves the filter field unwatched.
		if (result.size() != 0) {
			activity.listAdapter = new EntryAdapter(activity.activity, android.R.layout.simple_list_item_1, result);
			activity.setListAdapter(activity.listAdapter);
			activity.filterEditText.addTextChangedListener(activity.filterWatcher);
		}
		// Dismissing can throw once the dialog's window is gone, and a null dialog throws here
		// too; both are swallowed so the list stays as installed.
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception ex) {
			// NOOP
		}
	}
}
