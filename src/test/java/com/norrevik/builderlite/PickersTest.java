/*
 * Robolectric tests of the pickers the launcher opens for a result: species, ability, held item,
 * nature, moves and met and egg locations. Device opens a picker from a button, taps a row and
 * hands the picker's result back to the launcher, whose button then shows the chosen name. Legit
 * mode, written to preferences before the launcher starts, narrows the lists to what the species
 * can have, and an owned dex adds an info button to picker rows.
 */
package com.norrevik.builderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norrevik.builderlite.error.BillingService;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	@Before
	public void install() {
		Device.install();
	}

	private static String text(final Device device, final int id) {
		// The launcher's pick buttons show the chosen entry's name as their text.
		return ((Button) device.view(id)).getText().toString();
	}

	@Test
	public void speciesOfTheGroupIsPickedAndKept() {
		Device device = Device.start();
		final MonsterListActivity list = device.picker(R.id.pokemon);
		// 14 species are offered before any filtering.
		assertEquals(14, list.listAdapter.getCount());
		device.pick(list, "Venusaur");
		assertEquals("Venusaur", text(device, R.id.pokemon));

		// restart destroys the launcher, whose onPause saves the creation to preferences, and the
		// new onCreate reads it back.
		device = device.restart();
		assertEquals("Venusaur", text(device, R.id.pokemon));
	}

	@Test
	public void speciesAboveTheLimitAsksToBuyTheFullVersion() {
		final Device device = Device.start();
		final MonsterListActivity list = device.picker(R.id.pokemon);
		// Clicks the row directly instead of using pick, since no result comes back and the picker
		// must stay open.
		list.getListView().performItemClick(null, Device.position(list, "Snivy"), 0);
		Device.idle();

		assertFalse(list.isFinishing());
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(list.getString(R.string.fc_error_gen_options), shadowOf(dialog).getMessage().toString());
		// The neutral button opens the store page of the full version.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Device.idle();
		final Intent store = shadowOf(list).getNextStartedActivity();
		assertEquals("market://details?id=com.norrevik.builder", store.getDataString());
	}

	@Test
	public void abilityItemAndNatureArePicked() {
		final Device device = Device.start();
		MonsterListActivity list = device.picker(R.id.ability);
		// The first row is Any.
		assertEquals("Any", list.listAdapter.getEntry(0).getName());
		// Legit mode off: every ability up to the generation of the game.
		assertEquals(15, list.listAdapter.getCount());
		device.pick(list, "Levitate");
		assertEquals("Levitate", text(device, R.id.ability));

		list = device.picker(R.id.heldItem);
		assertEquals("None", list.listAdapter.getEntry(0).getName());
		device.pick(list, "Choice Scarf");
		assertEquals("Choice Scarf", text(device, R.id.heldItem));

		list = device.picker(R.id.nature);
		device.pick(list, "Jolly");
		assertEquals("Jolly", text(device, R.id.nature));
		// The nature comes back through onActivityResult, which stores the picked Category.
		assertEquals(13, device.tabs.getNature().getId());
	}

	@Test
	public void eachMovePickerFillsItsOwnSlotAndLeavesOutTheOthers() {
		final Device device = Device.start();
		device.showTab(1);
		// Slots are filled out of order to show each button keeps its own slot.
		device.pick(device.picker(R.id.moves2), "Tackle");
		device.pick(device.picker(R.id.moves3), "Growl");
		device.pick(device.picker(R.id.moves1), "Toxic");
		MonsterListActivity list = device.picker(R.id.moves4);
		// The fourth picker leaves out the three moves already set in other slots.
		assertEquals(Arrays.asList(false, false, false), Arrays.asList(Device.names(list).contains("Tackle"),
				Device.names(list).contains("Growl"), Device.names(list).contains("Toxic")));
		device.pick(list, "Leer");

		assertEquals("Tackle", text(device, R.id.moves2));
		assertEquals("Growl", text(device, R.id.moves3));
		assertEquals("Toxic", text(device, R.id.moves1));
		assertEquals("Leer", text(device, R.id.moves4));

		// "None" clears a slot.
		device.pick(device.picker(R.id.moves2), "None");
		assertEquals("None", text(device, R.id.moves2));
		// The moves2 button holds the slot getMoveOne reads, and None has id 0.
		assertEquals(0, device.tabs.getMoveOne().getId());
	}

	@Test
	public void legitMovesAreTheLearnsetOfTheSpeciesAndItsPreEvolutions() {
		// Written before the launcher starts, as the settings screen stores it.
		Device.legit(true);
		final Device device = Device.start();
		device.pick(device.picker(R.id.pokemon), "Venusaur");
		device.showTab(1);
		final MonsterListActivity list = device.picker(R.id.moves2);
		// After None, the list merges the moves of Venusaur and its pre-evolutions, sorted by
		// name.
		assertEquals(Arrays.asList("None", "Growl", "Leech Seed", "Magical Leaf", "Petal Dance", "Razor Leaf",
				"Solar Beam", "Tackle", "Toxic"), Device.names(list));

		// Magical Leaf is the first stage's egg move: the user is told, and it is still picked.
		device.pick(list, "Magical Leaf");
		assertEquals(list.getString(R.string.error_egg_move), ShadowToast.getTextOfLatestToast());
		assertEquals("Magical Leaf", text(device, R.id.moves2));
	}

	@Test
	public void legitAbilitiesAreTheSpeciesOwn() {
		Device.legit(true);
		final Device device = Device.start();
		// Only the species' own abilities follow Any.
		assertEquals(Arrays.asList("Any", "Chlorophyll (DW)", "Overgrow"), Device.names(device.picker(R.id.ability)));
	}

	@Test
	public void metAndEggLocationsOfTheGroupArePicked() {
		final Device device = Device.start();
		device.showTab(3);
		MonsterListActivity list = device.picker(R.id.MetLocation);
		// The met list holds Any and then the game's locations in their own order, not sorted by
		// name.
		assertEquals(Arrays.asList("Any", "Nuvema Town", "Accumula Town", "Striaton City", "Nacrene City"),
				Device.names(list));
		device.pick(list, "Striaton City");
		assertEquals("Striaton City", text(device, R.id.MetLocation));

		list = device.picker(R.id.EggLocation);
		device.pick(list, "Nuvema Town");
		assertEquals("Nuvema Town", text(device, R.id.EggLocation));
		// onActivityResult copies each location's id into metIndex and eggIndex: Striaton City has
		// id 6, Nuvema Town id 4.
		assertEquals(Arrays.asList(6, 4), Arrays.asList(device.tabs.metIndex, device.tabs.eggIndex));
	}

	@Test
	public void filterMatchesNamesInAnyCaseOrIdDigits() {
		final Device device = Device.start();
		final MonsterListActivity list = device.picker(R.id.pokemon);
		final EditText filter = (EditText) list.findViewById(R.id.filter_datas);

		filter.setText("SAUR");
		// Filtering runs asynchronously, and names match regardless of case.
		Device.until(() -> list.listAdapter.getCount() == 3);
		assertEquals(Arrays.asList("Bulbasaur", "Ivysaur", "Venusaur"), Device.names(list));

		// Digits match the ids: 113 Chansey, 386 Deoxys and 3 Venusaur hold a 3.
		filter.setText("3");
		// The count after 3 is again 3, so the wait checks for a name that must drop out instead.
		Device.until(() -> !Device.names(list).contains("Bulbasaur"));
		assertEquals(Arrays.asList("Chansey", "Deoxys", "Venusaur"), Device.names(list));

		filter.setText("");
		// Clearing the filter brings back all 14 species.
		Device.until(() -> list.listAdapter.getCount() == 14);
	}

	@Test
	public void infoButtonShowsTheDexDetailsWhereTheDexIsOwned() {
		// Owning the ability dex makes the info button show on ability rows.
		BillingService.recordPurchase("ability_dex", "1.99");
		final Device device = Device.start();
		final MonsterListActivity list = device.picker(R.id.ability);
		final View row = list.listAdapter.getView(Device.position(list, "Levitate"), null, list.getListView());
		final View info = row.findViewById(R.id.textDataInfo);
		assertEquals(View.VISIBLE, info.getVisibility());

		info.performClick();
		final String details = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(details, details.startsWith("Levitate\n\n"));

		// Reusing the Levitate row for Any must hide the info button again, so getView has to
		// reset it on recycled views.
		final View recycled = list.listAdapter.getView(Device.position(list, "Any"), row, list.getListView());
		assertEquals(View.GONE, recycled.findViewById(R.id.textDataInfo).getVisibility());
	}
}
