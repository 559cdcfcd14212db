/*
 * Picker list that lets the user choose a monster, move or other entry and returns it to the
 * calling screen as the "data" extra of an OK result. initList reads the launch extras, prepares
 * the filter watcher and category labels, and starts MonsterListLoadTask with the legitimacy flag.
 * initList runs again on every configuration change. Clicks on species beyond nationalDexLimit are
 * refused with a purchase dialog, while displayDexInfo opens a database-backed info dialog for a
 * tagged row view without leaving the list.
 */
package com.norrevik.builderlite;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.norrevik.builderlite.adapter.MonsterListAdapter;
import com.norrevik.builderlite.database.DatabaseHelper;
import com.norrevik.builderlite.model.Ability;
import com.norrevik.builderlite.model.Identifiable;
import com.norrevik.builderlite.model.Identity;
import com.norrevik.builderlite.model.Item;
import com.norrevik.builderlite.model.Move;
import com.norrevik.builderlite.model.Pokemon;
import com.norrevik.builderlite.util.AppUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.acra.ACRA;

public class MonsterListActivity extends SherlockListActivity {

	public static int theme = R.style.Theme_Sherlock;

	MonsterListActivity activity = null;
	EditText filterEditText = null;

	MonsterListAdapter listAdapter = null;

	TextWatcher filterWatcher = null;

	String listType = "pokemon";

	Pokemon selectedMonster = null;

	/**
	 * These defaults apply only when the activity is launched without extras, and once extras
	 * exist a missing genId or groupId key reads as 0.
	 */
	int generationId = 5;
	int groupId = 14;
	int firstMoveId;
	int secondMoveId;
	int thirdMoveId;
	protected Map<Integer, Identity> typesById = Collections.emptyMap();
	protected Map<String, String> categoryLabels = Collections.emptyMap();

	/**
	 * Species numbers above this value are refused in onListItemClick, so species 494 opens the
	 * purchase dialog while 493 is returned normally.
	 */
	private int nationalDexLimit = 493;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(getString(R.string.app_name));

		initList();

	}

	/**
	 * Runs on creation and again on every configuration change, so it must tolerate repeats: each
	 * call resets the layout, rereads the extras, builds a fresh watcher and starts a new load
	 * task.
	 */
	private void initList() {

		activity = this;

		setContentView(R.layout.monster_list);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			listType = extras.getString("type");
			generationId = extras.getInt("genId");
			groupId = extras.getInt("groupId");
			selectedMonster = (Pokemon) extras.getSerializable("monster");
			firstMoveId = extras.getInt("move1");
			secondMoveId = extras.getInt("move2");
			thirdMoveId = extras.getInt("move3");

		}

		// Maps move category codes to localized labels, for example a move with category p shows
		// the physical label in the move dialog.
		categoryLabels = new HashMap<String, String>();
		categoryLabels.put("s", getString(R.string.special));
		categoryLabels.put("p", getString(R.string.physical));
		categoryLabels.put("x", getString(R.string.status));

		filterWatcher = new MonsterListFilterWatcher(this);
		filterEditText = (EditText) findViewById(R.id.filter_datas);
		boolean legit = AppUtils.isLegitimate(this);

		// The legitimacy flag from AppUtils is passed into the load task, which fills the list.
		new MonsterListLoadTask(this, legit).execute();

		// Ad errors are reported silently, and failures of the reporter are swallowed so the list
		// still opens.
		try {
			AdRequest adRequest = new AdRequest();

			AdView adv = (AdView) findViewById(R.id.adViewList);
			adv.loadAd(adRequest);
		} catch (Exception err) {
			try {
				ACRA.getErrorReporter().handleSilentException(err);
			} catch (Exception err2) {
				// Do nth.
			}
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilds the whole screen, including reloading the data, because the layout was
		// replaced.
		initList();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Identifiable item = listAdapter.getEntry(position);

		boolean cancel = false;

		// Only species entries can be cancelled, and they are cancelled only when their number
		// exceeds nationalDexLimit, in which case a dialog with cancel and buy buttons is shown.
		if (item instanceof Pokemon) {
			if (((Pokemon) item).getSpecies() > nationalDexLimit) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    	builder.setCancelable(true);
		        builder.setMessage(getString(R.string.fc_error_gen_options))
				.setNegativeButton(R.string.cancel,
						new DismissMonsterListAlertListener(this));
		        builder.setNeutralButton(R.string.buy, new MarketLinkClickListener(
		        		this));   
		        builder.show();
				cancel = true;
			}
		} else if (item instanceof Move && ((Move) item).getLearnMethod() == 2) {
			Toast.makeText(activity, getString(R.string.error_egg_move),
					Toast.LENGTH_LONG).show();
		}

		if (!cancel) {
			Intent intent = new Intent(this, ActionBarTabs.class);
			intent.putExtra("data", item);

			// When hosted inside a parent activity, the result must be set on the parent, or the
			// caller would not receive it.
			if (getParent() == null) {
				setResult(RESULT_OK, intent);
			} else {
				getParent().setResult(RESULT_OK, intent);
			}

			finish();
		}

	}

	/**
	 * The view tag must have the form type#id, for example move_dex#33 splits into type move_dex
	 * and id 33, and a tag without # fails on the split.
	 */
	public void displayDexInfo(View v) {
		String type = v.getTag().toString().split("#")[0];
		String tagId = v.getTag().toString().split("#")[1];

		// A helper is opened for each call and closed at the end, including when the type matches
		// no branch and nothing is shown.
		DatabaseHelper databaseHelper = new DatabaseHelper(activity,
				AppUtils.getLanguageIndex());
		databaseHelper.openDatabase();

		if ("ability_dex".equals(type)) {

			Ability ability = databaseHelper.getAbility(tagId);

			if (ability != null) {
		    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    	builder.setCancelable(true);
		        builder.setMessage(ability.getLabel() + "\n\n"
		        		+ ability.getDescription())
				.setNeutralButton(R.string.ok,
						new DismissMonsterListInfoListener(this));
		        builder.show();
			}
		} else if ("item_dex".equals(type)) {
			Item item = databaseHelper.getItem(tagId);

			if (item != null) {
		    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    	builder.setCancelable(true);
		        builder.setMessage(item.getLabel() + "\n\n"
		        		+ item.getDescription())
				.setNeutralButton(R.string.ok,
						new DismissMonsterListErrorListener(this));
		        builder.show();
			}
		} else if ("move_dex".equals(type)) {
			Move move = databaseHelper.getMove(tagId);
			if (move != null) {
		    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		    	builder.setCancelable(true);
		        StringBuilder sb = new StringBuilder();
		        // The move's type id must be present in typesById, and the category code is looked
		        // up in categoryLabels.
		        sb.append(move.getLabel()).append("\n\nType : ")
				.append((typesById.get(move.getTypeId())).getName())
				.append("\n" + getString(R.string.category) + " : ")
				.append(categoryLabels.get(move.getCategory()))
				.append("\n" + getString(R.string.power) + " : ")
				.append(move.getPower())
				.append("\n" + getString(R.string.accuracy) + " : ")
				.append(move.getAccuracy())
				.append("\n" + getString(R.string.pp) + " : ")
				.append(move.getPp()).append("\n").append(move.getDescription());
		        builder.setMessage(sb.toString())
				.setNeutralButton(R.string.ok,
						new DismissMonsterListConfirmListener(this));
		        builder.show();
			}
		}

		databaseHelper.close();

	}

	/**
	 * Detaches the adapter and removes the filter watcher so neither outlives the activity.
	 */
	@Override
	protected void onDestroy() {
		getListView().setAdapter(null);
		filterEditText.removeTextChangedListener(filterWatcher);
		super.onDestroy();
	}
}
