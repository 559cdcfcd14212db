/*
 * Browse-only list of dex entries such as abilities, items and moves. Tapping a row opens an info
 * dialog instead of returning a result. initList reads the list type from the launch extras, sets
 * up category labels and a filter watcher, then starts MonsterListDexLoadTask with the legitimacy
 * flag. It runs again after every configuration change.
 */
package com.norrevik.builderlite;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.norrevik.builderlite.adapter.EntryAdapter;
import com.norrevik.builderlite.model.Ability;
import com.norrevik.builderlite.model.Identifiable;
import com.norrevik.builderlite.model.Identity;
import com.norrevik.builderlite.model.Item;
import com.norrevik.builderlite.model.Move;
import com.norrevik.builderlite.util.AppUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.acra.ACRA;

public class MonsterListDexActivity extends SherlockListActivity {

	public static int theme = R.style.Theme_Sherlock;

	MonsterListDexActivity activity = null;
	EditText filterEditText = null;

	EntryAdapter listAdapter = null;

	TextWatcher filterWatcher = null;

	/**
	 * Replaced from the "type" extra when extras exist, and it becomes null if that key is absent.
	 */
	String listType = "";

	protected Map<Integer, Identity> typesById = Collections.emptyMap();
	protected Map<String, String> categoryLabels = Collections.emptyMap();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(getString(R.string.app_name));

		initList();

	}

	/**
	 * Rebuilds the whole screen each time it runs, with a new layout, watcher and load task,
	 * because configuration changes call it again.
	 */
	private void initList() {

		activity = this;

		setContentView(R.layout.monster_list);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			listType = extras.getString("type");
		}

		categoryLabels = new HashMap<String, String>();
		categoryLabels.put("s", getString(R.string.special));
		categoryLabels.put("p", getString(R.string.physical));
		categoryLabels.put("x", getString(R.string.status));

		filterWatcher = new MonsterListDexFilterWatcher(this);
		filterEditText = (EditText) findViewById(R.id.filter_datas);
		boolean legit = AppUtils.isLegitimate(this);

		new MonsterListDexLoadTask(this, legit).execute();

		// Ad failures are reported silently, and errors from reporting are ignored.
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
		initList();
	}

	/**
	 * Each click stays on this screen: abilities and items show label plus description, moves show
	 * a stats summary, and entries of any other type do nothing.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		Identifiable item = listAdapter.getEntry(position);

		if (item instanceof Ability) {
			Ability ability = (Ability) item;
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    	builder.setCancelable(true);
	        builder.setMessage(ability.getLabel() + "\n\n"
	        		+ ability.getDescription())
			.setNeutralButton(R.string.ok,
					new DismissMonsterListDexAlertListener(this));
	        builder.show();
		} else if (item instanceof Item) {
			Item it = (Item) item;
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    	builder.setCancelable(true);
	        builder.setMessage(it.getLabel() + "\n\n" + it.getDescription())
			.setNeutralButton(R.string.ok,
					new DismissMonsterListDexInfoListener(this));
	        builder.show();
		} else if (item instanceof Move) {
			Move move = (Move) item;
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    	builder.setCancelable(true);
	        StringBuilder sb = new StringBuilder();
	        // Builds lines for type, category, power, accuracy and PP, so typesById must contain
	        // the move's type id.
	        sb.append(move.getLabel()).append("\n\nType : ")
			.append((typesById.get(move.getTypeId())).getName())
			.append("\n" + getString(R.string.category) + " : ")
			.append(categoryLabels.get(move.getCategory()))
			.append("\n" + getString(R.string.power) + " : ")
			.append(move.getPower())
			.append("\n" + getString(R.string.accuracy) + " : ")
			.append(move.getAccuracy())
			.append("\n" + getString(R.string.pp) + " : ")
			.append(move.getPp()).append("\n")
			.append(move.getDescription());
	        builder.setMessage(sb.toString())
			.setNeutralButton(R.string.ok,
					new DismissMonsterListDexErrorListener(this));
	        builder.show();
		}

	}

	/**
	 * Removes the adapter and the text watcher before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		getListView().setAdapter(null);
		filterEditText.removeTextChangedListener(filterWatcher);
		super.onDestroy();
	}
}
