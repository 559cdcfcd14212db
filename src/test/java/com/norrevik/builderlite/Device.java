package com.norrevik.builderlite;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import com.norrevik.builderlite.error.BillingService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app on the device as the tests use it: a fresh install, the launcher started, and the screens
 * it opens.
 */
final class Device {

	final ActivityController<ActionBarTabs> controller;
	final ActionBarTabs tabs;

	private Device(final ActivityController<ActionBarTabs> controller) {
		this.controller = controller;
		this.tabs = controller.get();
	}

	/**
	 * A fresh install: the app data folder that DB_PATH names exists, without a database copy.
	 */
	static void install() {
		// Deleting the file means each test starts without a copy left by an earlier test.
		final File databases = new File("/data/data/com.norrevik.builderlite/databases");
		databases.mkdirs();
		new File(databases, "vaste14.jpeg").delete();
		// Background work runs at once; its result waits for the main looper like on the device.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Purchases are static, so they would otherwise carry over from one test to the next.
		BillingService.clearPurchases();
	}

	/** Legit mode as the settings screen stores it. */
	static void legit(final boolean on) {
		// commit writes at once, so the launcher started next reads the new value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("legit_key", on).commit();
	}

	static Device start() {
		// setup runs create, start and resume. idle then runs what onCreate posted.
		final Device device = new Device(Robolectric.buildActivity(ActionBarTabs.class).setup());
		idle();
		return device;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until the condition holds, for work that another thread finishes.
	 */
	static void until(final BooleanSupplier condition) {
		// Sleeps between checks so that another thread can finish, and idles after each sleep to
		// deliver what it posted.
		final long end = SystemClock.uptimeMillis() + 5000;
		idle();
		while (!condition.getAsBoolean()) {
			if (SystemClock.uptimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (final InterruptedException e) {
				throw new AssertionError(e);
			}
			idle();
		}
	}

	/** Index 0 Pokémon, 1 Moves, 2 Misc, 3 Met, 4 Add-ons. */
	void showTab(final int index) {
		// The index follows the order in which the launcher adds its tabs.
		tabs.getSupportActionBar().setSelectedNavigationItem(index);
		idle();
	}

	View view(final int id) {
		final View view = tabs.findViewById(id);
		assertNotNull(view);
		return view;
	}

	/**
	 * Taps the view, which opens a screen for a result; the launcher goes to the background.
	 */
	ShadowActivity.IntentForResult tap(final int id) {
		view(id).performClick();
		final ShadowActivity.IntentForResult started = shadowOf(tabs).getNextStartedActivityForResult();
		assertNotNull(started);
		// Matches a screen covering the launcher; back reverses it with restart and resume.
		controller.pause().stop();
		return started;
	}

	/**
	 * Opens the picker that a tap started, with its list loaded.
	 */
	MonsterListActivity picker(final int id) {
		final MonsterListActivity list = Robolectric
				.buildActivity(MonsterListActivity.class, tap(id).intent).setup().get();
		idle();
		return list;
	}

	/**
	 * Taps the row of the picker with this name, then comes back to the launcher with the result.
	 */
	void pick(final MonsterListActivity list, final String name) {
		list.getListView().performItemClick(null, position(list, name), 0);
		idle();
		back(list);
	}

	static List<String> names(final MonsterListActivity list) {
		final List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.listAdapter.getCount(); i++) {
			names.add(list.listAdapter.getEntry(i).getName());
		}
		return names;
	}

	static int position(final MonsterListActivity list, final String name) {
		// Uses the first row with this name; a name that is not listed fails with that name.
		final int position = names(list).indexOf(name);
		if (position < 0) {
			throw new AssertionError(name + " is not listed");
		}
		return position;
	}

	/**
	 * Comes back to the launcher from a screen, with the result that screen set.
	 */
	void back(final Activity screen) {
		final ShadowActivity shadow = shadowOf(screen);
		// Restart, then the result, then resume: the platform also delivers onActivityResult
		// before onResume.
		controller.restart();
		shadowOf(tabs).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
		controller.resume();
		idle();
	}

	/**
	 * Leaves the app and starts it again.
	 */
	Device restart() {
		// A full destroy; start builds a new launcher that reads what onPause saved.
		controller.pause().stop().destroy();
		return start();
	}
}
