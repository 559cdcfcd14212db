/*
 * Loads the options to pick from, chosen by activity.listType, from the database on a background
 * thread, then shows them in the activity's list. Species, natures and locations come as ready
 * lists from DatabaseHelper. Items, moves and abilities are built from cursor rows and start with
 * an entry of id 0. legitMode is passed into the move and ability queries. On the UI thread,
 * showResults builds a MonsterListAdapter with the application's catalog, attaches the filter
 * watcher and dismisses the spinner.
 */
package com.norrevik.builderlite;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;

import com.norrevik.builderlite.adapter.MonsterListAdapter;
import com.norrevik.builderlite.error.Catalog;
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
 * Task that loads the options to select from into the list adapter.
 * 
 */
class MonsterListLoadTask extends AsyncTask<Void, Void, List<? extends Identifiable>> {

	/**
	 * Legit mode: the move query then returns the learnset, with the learn method in column 2, and
	 * the ability query only the abilities of the monster.
	 */
	boolean legitMode = false;

	public MonsterListLoadTask(MonsterListActivity activity, boolean legitMode) {
		super();
		this.activity = activity;
		this.legitMode = legitMode;
	}

	ProgressDialog progressDialog;

	final MonsterListActivity activity;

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
		List<? extends Identifiable> results = Collections.<Identifiable> emptyList();
		Cursor cursor = null;
		try {
			helper.openDatabase();
			activity.typesById = helper.getTypes();
			if (activity.listType.equals("pokemon")) {
				results = helper.getPokemonSpecies(activity.groupId);
			} else if (activity.listType.equals("nature")) {
				results = helper.getNatures();
			} else if (activity.listType.equals("locationEgg")) {
				// Egg and met locations use the same query with the same groupId; only listType
				// tells them apart.
				results = helper.getLocations(activity.groupId);
			} else if (activity.listType.equals("locationMet")) {
				results = helper.getLocations(activity.groupId);
			} else if (activity.listType.equals("item")) {
				cursor = helper.queryItems(activity.groupId);
				if (cursor != null) {
					List<Item> items = new ArrayList<Item>();
					// Index 0 is a placeholder with id 0 labelled R.string.none, so a cursor with
					// one row yields a list of two entries.
					Item none = new Item();
					none.setLabel(activity.getString(R.string.none));
					none.setId(0);
					items.add(none);
					do {
						Item it = new Item();
						it.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(Keys.nameKey)));
						it.setId(cursor.getInt(cursor.getColumnIndexOrThrow("item_id")));
						it.setGameGroup(cursor.getInt(cursor.getColumnIndexOrThrow("game_group")));
						items.add(it);
					} while (cursor.moveToNext());
					results = items;
				}
			} else if (activity.listType.equals("move")) {
				// Passes the three selected move ids and legitMode to the query; the rows are then
				// read by column position, with column 0 as the id and column 1 as the label.
				cursor = helper.queryMoves(activity.selectedMonster.getId(), activity.generationId, activity.groupId, activity.firstMoveId, activity.secondMoveId,
						activity.thirdMoveId, legitMode);
				if (cursor != null) {
					List<Move> moves = new ArrayList<Move>();
					Move none = new Move();
					none.setLabel(activity.getString(R.string.none));
					none.setId(0);
					moves.add(none);
					do {
						Move it = new Move();
						it.setLabel(cursor.getString(1));
						it.setId(cursor.getInt(0));
						// The learn method is only read when legitMode is set; a failure there is
						// logged and the move is still added without it.
						try {
							if (legitMode) {
								it.setLearnMethod(cursor.getInt(2));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						moves.add(it);
					} while (cursor.moveToNext());
					results = moves;
				}
			} else if (activity.listType.equals("ability")) {
				cursor = helper.queryAbilities(activity.selectedMonster.getId(), activity.generationId, legitMode);
				if (cursor != null) {
					List<Ability> abilities = new ArrayList<Ability>();
					// Ability lists open with an id-0 entry labelled R.string.any instead of
					// R.string.none.
					Ability any = new Ability();
					any.setLabel(activity.getString(R.string.any));
					any.setId(0);
					abilities.add(any);
					do {
						Ability it = new Ability();
						// Ability rows are read by position too: column 0 is the id and column 1
						// the label.
						it.setId(cursor.getInt(0));
						it.setLabel(cursor.getString(1));
						abilities.add(it);
					} while (cursor.moveToNext());
					results = abilities;
				}
			}
		} finally {
			// Closes the cursor and the helper whether the branch returned normally or a column
			// read threw.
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
		super.onPostExecute(result);
		// A list built from a cursor holds at least the placeholder and one row, but other lists,
		// or a null cursor, can leave the result empty, and then no adapter or filter watcher is
		// installed.
		if (result.size() != 0) {
			// The cast requires the application object to be a MonsterApplication; its catalog is
			// passed to the adapter.
			MonsterApplication app = (MonsterApplication) activity.activity.getApplication().getApplicationContext();
			Catalog catalog = app.getCatalog();
			activity.listAdapter = new MonsterListAdapter(activity.activity, R.layout.monster_list_row, result, catalog);
			activity.setListAdapter(activity.listAdapter);
			activity.filterEditText.addTextChangedListener(activity.filterWatcher);
		}
		// Dismiss failures, such as a window that is already gone or a null dialog, are swallowed
		// so loading still finishes.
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
