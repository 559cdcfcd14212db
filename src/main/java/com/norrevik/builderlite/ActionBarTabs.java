package com.norrevik.builderlite;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.google.gson.Gson;
import com.norrevik.builderlite.adapter.SkuAdapter;
import com.norrevik.builderlite.model.Ability;
import com.norrevik.builderlite.model.Category;
import com.norrevik.builderlite.model.Item;
import com.norrevik.builderlite.model.Move;
import com.norrevik.builderlite.model.NamedValue;
import com.norrevik.builderlite.model.Pokemon;
import com.norrevik.builderlite.model.Project;
import com.norrevik.builderlite.util.AppRater;

/**
 * Launcher: the creation edited across the Pokémon, Moves, Misc, Met and Add-ons tabs, with the
 * social bar, the send action and the settings.
 */
public class ActionBarTabs extends MainActivity {

	/**
	 * Request code of the settings screen.
	 */
	private static final int SETTINGS = 100;

	/**
	 * The window feature is requested after super.onCreate and before setContentView, which is the
	 * only place the platform accepts it. hostActivity is set before any listener or task below
	 * can read it.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setLoading shows the billing requests in the action bar.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		hostActivity = this;
		setContentView(R.layout.tabs);
		// The spinner stays hidden until setLoading shows it for a billing request.
		setSupportProgressBarIndeterminateVisibility(false);

		// The saved creation, or the defaults of the chosen game on the first start.
		final String saved = getSharedPreferences("save", MODE_PRIVATE).getString("data", null);
		// No "data" entry means nothing was ever saved, so the chosen game's defaults are used.
		if (saved == null) {
			initDefaults();
		} else {
			// saveData must be set before loadState reads it.
			saveData = new Gson().fromJson(saved, Project.class);
			loadState();
		}

		final ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// The tab order gives the indices 0 to 4 that Device.showTab selects: Pokémon, Moves,
		// Misc, Met, Add-ons.
		addTab(bar, R.string.tab_pokemon, PokemonFragment.class);
		addTab(bar, R.string.tab_moves, MovesFragment.class);
		addTab(bar, R.string.tab_misc, MiscFragment.class);
		addTab(bar, R.string.tab_met, MetFragment.class);
		addTab(bar, R.string.tab_addons, AddonFragment.class);

		findViewById(R.id.btnChat).setOnClickListener(new ChatOpenListener(this));
		setupSocialButtons();
		initBilling();
		AppRater.maybeShowRateDialog(this);
		// Posted so that it runs only after onCreate and the rest of the current message have
		// finished.
		new Handler().post(new TabsRefreshTask(this));
	}

	/**
	 * The listener keeps the fragment's class name and builds a new instance on each selection.
	 */
	private void addTab(final ActionBar bar, final int title, final Class<? extends Fragment> fragment) {
		bar.addTab(bar.newTab().setText(title).setTabListener(new TabsListener(this, fragment.getName())));
	}

	/**
	 * Shows the fragment of the selected tab; on the Add-ons tab the events list gets its adapter.
	 */
	void showTab(final String fragment) {
		// A commit is queued, not run. executePendingTransactions attaches the new fragment's view
		// now, so findViewById below can see this tab's layout.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.tabContent, Fragment.instantiate(this, fragment)).commit();
		getSupportFragmentManager().executePendingTransactions();
		final ListView skus = (ListView) findViewById(R.id.listSkus);
		// Only the Add-ons layout holds listSkus; every other tab gives null here.
		if (skus != null) {
			skus.setAdapter(new SkuAdapter(this, R.layout.sku_row,
					((MonsterApplication) getApplication()).getCatalog(), events));
		}
	}

	void dismissSplash() {
		findViewById(R.id.splash).setVisibility(View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getSupportMenuInflater().inflate(R.menu.tabs, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuSend:
			// false sends the creation itself, so the event id is left empty.
			send(false, "");
			return true;
		case R.id.menuSettings:
			startActivityForResult(new Intent(this, PreferenceC.class), SETTINGS);
			return true;
		case R.id.menuHelp:
			startActivity(new Intent(this, HtmlHelpActivity.class));
			return true;
		case R.id.menuFaq:
			startActivity(new Intent(this, FaqActivity.class));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Button of an events row: "id#B" buys the event, "id#S" sends the owned event.
	 */
	public void sendOrBuy(final View view) {
		// The tag is split at "#". "S" in the second part sends the event; any other value buys
		// it.
		final String[] tag = view.getTag().toString().split("#");
		if ("S".equals(tag[1])) {
			send(true, tag[0]);
		} else {
			buyEvent(tag[0]);
		}
	}

	/**
	 * Sends the creation, or the event with the given id, to the friend code of the chosen game.
	 */
	private void send(final boolean event, final String eventId) {
		// With no friend code, a toast is shown and nothing is saved or sent.
		final String friendCode = getGameKey();
		if (friendCode.length() == 0) {
			Toast.makeText(this, R.string.fc_missing, Toast.LENGTH_LONG).show();
			return;
		}
		// Saved first, so the creation that is sent is also the one kept.
		saveState();
		loadingDialog = ProgressDialog.show(this, null, getString(R.string.sending), true);
		startTask(friendCode, getString(R.string.sent), event, eventId);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen, or one that returns no intent, leaves everything as it was, and that
		// includes the settings.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// Another game or legit mode: the creation starts again from the defaults of the game, and
		// the shown tab is rebuilt with its lists.
		if (requestCode == SETTINGS) {
			if (data.getBooleanExtra("init", false) || data.getBooleanExtra("initAll", false)) {
				initDefaults();
				// Reselecting the selected tab triggers onTabReselected, which rebuilds the
				// fragment with the new defaults.
				getSupportActionBar().selectTab(getSupportActionBar().getSelectedTab());
			}
			return;
		}
		final Object choice = data.getSerializableExtra("data");
		// Each picker's request code selects one field, and the cast must match what that picker
		// returns. An unknown code changes nothing.
		switch (requestCode) {
		case 90:
			monster = (Pokemon) choice;
			break;
		case 2:
			ability = (Ability) choice;
			break;
		case 3:
			item = (Item) choice;
			break;
		case 7:
			nature = (Category) choice;
			break;
		case 4:
			moveOne = (Move) choice;
			break;
		case 5:
			moveTwo = (Move) choice;
			break;
		case 6:
			moveThree = (Move) choice;
			break;
		case 9:
			moveFour = (Move) choice;
			break;
		case 10:
			metLocation = (NamedValue) choice;
			// The index follows the picked location's id. The tests expect Striaton City to give
			// 6.
			metIndex = metLocation.getId();
			break;
		case 11:
			eggLocation = (NamedValue) choice;
			eggIndex = eggLocation.getId();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving on every pause keeps the creation across a restart of the app.
		saveState();
	}

}
