/*
 * Robolectric tests of sending a creation and of the events tab. Each test starts the app through
 * Device, drives the send menu item or an event row's button, and checks two things: what the user
 * sees in a toast or alert dialog, and the form fields recorded by a local GameServer. Before each
 * test a fresh GameServer is started and its URL is published under the builderlite.server system
 * property. After each test the property is cleared and the server is stopped, so recorded
 * requests never carry over between tests. Friend codes and the game are written to the default
 * shared preferences before Device.start is called.
 */
package com.norrevik.builderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevik.builderlite.error.BillingService;

import example.api.GameServer;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendTest {

	/**
	 * Fake server for the current test, replaced in each setup. Its received() list is read as one
	 * form map per request, with index 0 being the first request.
	 */
	private GameServer server;

	@Before
	public void install() throws Exception {
		Device.install();
		server = new GameServer(0);
		// The URL is published before any test starts the app, so every send in the test goes to
		// this server.
		System.setProperty("builderlite.server", server.url());
	}

	@After
	public void stopServer() {
		// The property is cleared before the server stops, so a later test never picks up the URL
		// of a stopped server.
		System.clearProperty("builderlite.server");
		server.stop();
	}

	/**
	 * Writes one string into the default shared preferences with commit(), which writes
	 * synchronously. A Device.start on the next line therefore already finds the value.
	 */
	private static void setting(final String key, final String value) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(key, value).commit();
	}

	/**
	 * Sends through the action-bar menu, lets queued work finish with Device.idle, then returns
	 * the newest alert dialog's message. Use it only where a dialog is expected, since
	 * getLatestAlertDialog gives null when none was shown.
	 */
	private static String send(final Device device) {
		shadowOf(device.tabs).clickMenuItem(R.id.menuSend);
		Device.idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void withoutAFriendCodeNothingIsSent() {
		final Device device = Device.start();
		// No black2_key is set, so the send is refused with the fc_missing toast instead of a
		// dialog, and the server records nothing.
		shadowOf(device.tabs).clickMenuItem(R.id.menuSend);
		Device.idle();
		assertEquals(device.tabs.getString(R.string.fc_missing), ShadowToast.getTextOfLatestToast());
		assertTrue(server.received().isEmpty());
	}

	@Test
	public void theCreationReachesTheServer() {
		// A twelve-digit Black 2 friend code is what lets this send go through.
		setting("black2_key", "123456789012");
		final Device device = Device.start();
		device.showTab(1);
		// Moves are picked out of slot order. The form is then checked value by value for species,
		// level, the four moves, OT ID and both locations, all sent as numbers rather than names.
		device.pick(device.picker(R.id.moves2), "Tackle");
		device.pick(device.picker(R.id.moves3), "Growl");
		device.pick(device.picker(R.id.moves1), "Toxic");
		device.pick(device.picker(R.id.moves4), "Leer");
		device.showTab(2);
		((TextView) device.view(R.id.otID)).setText("12345");
		device.showTab(3);
		device.pick(device.picker(R.id.MetLocation), "Striaton City");
		device.pick(device.picker(R.id.EggLocation), "Nuvema Town");

		// A successful send shows the sent string in a dialog, and the first recorded request
		// holds the whole form.
		assertEquals(device.tabs.getString(R.string.sent), send(device));
		final Map<String, String> form = server.received().get(0);
		assertEquals("/pokemongen2/", form.get("path"));
		assertEquals("123456789012", form.get("fc"));
		assertEquals(Arrays.asList("1", "100", "33", "45", "92", "43", "12345", "6", "4"),
				Arrays.asList(form.get("species"), form.get("level"), form.get("mv0"), form.get("mv1"),
						form.get("mv2"), form.get("mv3"), form.get("OTID"), form.get("locationmet"),
						form.get("locationegg")));
		// No ability chosen: the species' own is looked up.
		assertEquals("65", form.get("ability"));
		// The game name comes from the default game, since game_lit_key is never set in this test.
		assertEquals("Black 2", form.get("game"));
	}

	@Test
	public void aFailedSendTellsWhyOnlineAndOffline() {
		setting("black2_key", "123456789012");
		final Device device = Device.start();
		// The server is told to answer with status 500, so the send fails while a network is still
		// available.
		server.answer(500);
		assertEquals(device.tabs.getString(R.string.error_sending_data), send(device));

		final ConnectivityManager connectivity = (ConnectivityManager) device.tabs
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the same failing send reports fc_error_network instead. The
		// message shown therefore depends on connectivity, not only on the server's answer.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(device.tabs.getString(R.string.fc_error_network), send(device));
	}

	/**
	 * The events list lives on tab 4. Its adapter holds one item per event of the current game
	 * group.
	 */
	private static ListAdapter events(final Device device) {
		device.showTab(4);
		return ((ListView) device.view(R.id.listSkus)).getAdapter();
	}

	/**
	 * Builds a row with no view to recycle, so each call returns a newly built view.
	 */
	private static View row(final Device device, final int position) {
		return events(device).getView(position, null, (ListView) device.view(R.id.listSkus));
	}

	@Test
	public void theEventsAreThoseOfTheGameGroup() {
		ListAdapter events = events(Device.start());
		// The default game group lists 3 events, the first noted Genesect.
		assertEquals(3, events.getCount());
		assertEquals("Genesect", ((com.norrevik.builderlite.model.Event) events.getItem(0)).getNote());

		setting("game_lit_key", "HeartGold");
		// Device.install is run again after the game is switched to HeartGold, before the next
		// start. That group lists 4 events, with Pikachu first.
		Device.install();
		events = events(Device.start());
		assertEquals(4, events.getCount());
		assertEquals("Pikachu", ((com.norrevik.builderlite.model.Event) events.getItem(0)).getNote());
	}

	@Test
	public void anEventNotOwnedIsBoughtAndStaysUnpaid() {
		final Device device = Device.start();
		final Button button = (Button) row(device, 0).findViewById(R.id.sendOrBuy);
		// The button tag is the event id followed by #B for an event not owned, and #S for an
		// owned one as in the next test. The price view stays invisible while not owned.
		assertEquals("203#B", button.getTag());
		assertEquals(View.INVISIBLE, row(device, 0).findViewById(R.id.price).getVisibility());
		// Clicking buy ends with a not-completed toast naming the event_203 product, and nothing
		// reaches the server.
		button.performClick();
		assertEquals("Purchase not completed: event_203", ShadowToast.getTextOfLatestToast());
		assertTrue(server.received().isEmpty());
	}

	@Test
	public void anOwnedEventIsSentToTheFriendCode() {
		// Recording a purchase of event_202 at 2.99 before start makes row 1 show that price and a
		// send button.
		BillingService.recordPurchase("event_202", "2.99");
		setting("black2_key", "123456789012");
		final Device device = Device.start();
		final View row = row(device, 1);
		assertEquals("2.99", ((TextView) row.findViewById(R.id.price)).getText().toString());
		final Button button = (Button) row.findViewById(R.id.sendOrBuy);
		assertEquals("202#S", button.getTag());
		assertEquals(device.tabs.getString(R.string.send), button.getText().toString());

		button.performClick();
		Device.idle();
		assertEquals(device.tabs.getString(R.string.sent),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		final Map<String, String> form = server.received().get(0);
		// Event sends use their own path and carry the event id with the friend code.
		assertEquals(Arrays.asList("/pokemonevent/", "202", "123456789012"),
				Arrays.asList(form.get("path"), form.get("event_id"), form.get("fc")));
	}
}
