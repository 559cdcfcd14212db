/*
 * Robolectric tests of the launcher's editing tabs and their help buttons. The tests type into
 * fields, choose spinner items and click radios, then read the activity's fields and getters. They
 * check clamping and range errors, lists that depend on other choices, and which values survive a
 * restart. The type and select helpers run Device.idle after each change, so listeners and posted
 * work have finished before anything is asserted.
 */
package com.norrevik.builderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrevik.builderlite.model.Identifiable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	@Before
	public void install() {
		Device.install();
	}

	/**
	 * Sets the text, lets queued work run, and returns the field so that its corrected text can be
	 * checked.
	 */
	private static EditText type(final Device device, final int id, final String text) {
		final EditText field = (EditText) device.view(id);
		field.setText(text);
		Device.idle();
		return field;
	}

	private static void select(final Device device, final int id, final int position) {
		((Spinner) device.view(id)).setSelection(position);
		Device.idle();
	}

	/**
	 * Collects the gender spinner's entries as strings, in spinner order.
	 */
	private static List<String> genders(final Device device) {
		final Spinner spinner = (Spinner) device.view(R.id.pokemonGender);
		final List<String> names = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++) {
			names.add((String) spinner.getItemAtPosition(i));
		}
		return names;
	}

	@Test
	public void pokemonTabKeepsTheLevelInRangeOffersTheSpeciesGendersAndTheShinyAnswer() {
		final Device device = Device.start();
		// A level above 100 is clamped to 100 with an error set on the field, and 0 becomes 1.
		EditText level = type(device, R.id.level, "150");
		assertEquals("100", level.getText().toString());
		assertNotNull(level.getError());
		assertEquals(100, device.tabs.getLevel());
		assertEquals("1", type(device, R.id.level, "0").getText().toString());
		type(device, R.id.level, "57");
		assertEquals(57, device.tabs.getLevel());
		// Empty text counts as level 1.
		type(device, R.id.level, "");
		assertEquals(1, device.tabs.getLevel());

		assertEquals(Arrays.asList("Male", "Female"), genders(device));
		// Choosing position 1, Female, stores gender 2.
		select(device, R.id.pokemonGender, 1);
		assertEquals(2, device.tabs.gender);
		// The gender list follows the species: Hitmonlee offers only Male, Chansey only Female,
		// and Magnemite only Genderless.
		device.pick(device.picker(R.id.pokemon), "Hitmonlee");
		assertEquals(Arrays.asList("Male"), genders(device));
		device.pick(device.picker(R.id.pokemon), "Chansey");
		assertEquals(Arrays.asList("Female"), genders(device));
		device.pick(device.picker(R.id.pokemon), "Magnemite");
		assertEquals(Arrays.asList("Genderless"), genders(device));

		device.view(R.id.radio_yes).performClick();
		assertTrue(device.tabs.shiny);
		device.view(R.id.radio_no).performClick();
		assertFalse(device.tabs.shiny);
	}

	@Test
	public void movesTabTakesPpUpsFromZeroToThree() {
		final Device device = Device.start();
		device.showTab(1);
		// A PP Up count of 5 is refused with a toast and reset to 0. Empty text also reads as 0,
		// as checked at the end.
		EditText pp = type(device, R.id.ppUps1, "5");
		assertEquals(device.tabs.getString(R.string.pp_error), ShadowToast.getTextOfLatestToast());
		assertEquals("0", pp.getText().toString());
		assertEquals(0, device.tabs.getPpUp1());
		type(device, R.id.ppUps1, "3");
		type(device, R.id.ppUps2, "1");
		type(device, R.id.ppUps3, "2");
		type(device, R.id.ppUps4, "3");
		// ppUp2 is read as a field, the other three through getters.
		assertEquals(Arrays.asList(3, 1, 2, 3), Arrays.asList(device.tabs.getPpUp1(), device.tabs.ppUp2,
				device.tabs.getPpUp3(), device.tabs.getPpUp4()));
		type(device, R.id.ppUps4, "");
		assertEquals(0, device.tabs.getPpUp4());
	}

	@Test
	public void miscTabKeepsTheTrainerAndTheSpinnerChoices() {
		final Device device = Device.start();
		device.showTab(2);
		// An OT ID of 70000 is refused with a toast and the field shows 32760, while 65535 is
		// accepted.
		final EditText otId = type(device, R.id.otID, "70000");
		assertEquals(device.tabs.getString(R.string.ot_id_error), ShadowToast.getTextOfLatestToast());
		assertEquals("32760", otId.getText().toString());
		type(device, R.id.otID, "65535");
		assertEquals(65535, device.tabs.getOtId());
		type(device, R.id.otName, "Ash");
		type(device, R.id.nickname, "Bulby");
		select(device, R.id.otGender, 1);
		select(device, R.id.pokerus, 1);
		select(device, R.id.country, 5);
		select(device, R.id.hometown, 14);
		assertEquals("Ash", device.tabs.getOtName());
		assertEquals("Bulby", device.tabs.getNickname());
		// The stored values are not the spinner positions. OT gender 1 gives 2, pokerus 1 gives
		// 17, country 5 gives 7 and hometown 14 gives 23; pokerus 2 below gives 16.
		assertEquals(Arrays.asList(2, 17, 7, 23), Arrays.asList(device.tabs.getOtGender(), device.tabs.pokerusIndex,
				device.tabs.countryIndex, device.tabs.hometownIndex));
		select(device, R.id.pokerus, 2);
		assertEquals(16, device.tabs.pokerusIndex);
	}

	@Test
	public void metTabShowsTheEggRowsForHatchedMonstersAndLegitModeLocksThem() {
		// Legit mode is switched on before the start, so choosing the egg option locks the level
		// met and the ball.
		Device.legit(true);
		final Device device = Device.start();
		device.showTab(3);
		assertEquals(View.GONE, device.view(R.id.layoutEggDate).getVisibility());
		final EditText levelMet = type(device, R.id.levelMet, "150");
		assertEquals("100", levelMet.getText().toString());
		select(device, R.id.pokeballSpinner, 0);
		// Ball position 0 is stored as ballIndex 1.
		assertEquals(1, device.tabs.ballIndex);

		// Obtained position 1 shows the egg rows, sets the level met to 1 and disables that field.
		// It also forces the Poké Ball, stored as 4, disables the ball spinner, and switches the
		// label to the hatched text.
		select(device, R.id.obtainedSpinner, 1);
		assertEquals(View.VISIBLE, device.view(R.id.layoutEggDate).getVisibility());
		assertEquals(View.VISIBLE, device.view(R.id.layoutEggLocation).getVisibility());
		assertEquals("1", levelMet.getText().toString());
		assertFalse(levelMet.isEnabled());
		assertEquals(Arrays.asList(1, 4), Arrays.asList(device.tabs.metLevel, device.tabs.ballIndex));
		final Spinner balls = (Spinner) device.view(R.id.pokeballSpinner);
		assertEquals("Poké Ball", ((Identifiable) balls.getSelectedItem()).getName());
		assertFalse(balls.isEnabled());
		assertEquals(device.tabs.getString(R.string.hatchedLevel),
				((TextView) device.view(R.id.levelMetLabel)).getText().toString());

		// Going back to position 0 hides the egg location row and enables the level met field
		// again.
		select(device, R.id.obtainedSpinner, 0);
		assertEquals(View.GONE, device.view(R.id.layoutEggLocation).getVisibility());
		assertTrue(levelMet.isEnabled());
	}

	@Test
	public void metTabTakesTheDatesAndTheFatefulAnswer() {
		final Device device = Device.start();
		device.showTab(3);
		device.view(R.id.DateMet).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month, so month 2 shows as 3, and the button reads
		// day-month-year as 5-3-2013.
		picker.updateDate(2013, 2, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Device.idle();
		assertEquals("5-3-2013", ((Button) device.view(R.id.DateMet)).getText().toString());

		device.view(R.id.DateEgg).performClick();
		picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 11 becomes 12, and the egg date is kept as the string 24-12-2012.
		picker.updateDate(2012, 11, 24);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Device.idle();
		assertEquals("24-12-2012", device.tabs.dateEgg);

		// The fateful radios store 1 for yes and 0 for no.
		device.view(R.id.radioF_yes).performClick();
		assertEquals(1, device.tabs.fatefulValue);
		device.view(R.id.radioF_no).performClick();
		assertEquals(0, device.tabs.fatefulValue);
	}

	@Test
	public void helpShowsTheTextOfTheFieldUntilOk() {
		final Device device = Device.start();
		// Help buttons are found by tag. The shiny one opens a dialog with that field's text, and
		// OK closes the dialog.
		device.tabs.getWindow().getDecorView().findViewWithTag("shiny").performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(device.tabs.getString(R.string.shiny_text),
				((TextView) dialog.findViewById(R.id.textHelp)).getText().toString());
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		assertFalse(dialog.isShowing());

		// Every tab explains its fields.
		for (final int tab : new int[] { 1, 2, 3, 4 }) {
			device.showTab(tab);
			assertNotNull(device.tabs.getWindow().getDecorView()
					.findViewWithTag(new String[] { "", "ppups", "otid", "fateful", "events" }[tab]));
		}
		assertNull(device.tabs.getWindow().getDecorView().findViewWithTag("shiny"));
	}

	@Test
	public void theCreationIsKeptAcrossARestart() {
		// A value is set on every tab, the activity is restarted, and each value is then read
		// back.
		Device device = Device.start();
		type(device, R.id.level, "42");
		device.view(R.id.radio_yes).performClick();
		device.showTab(1);
		type(device, R.id.ppUps3, "2");
		device.showTab(2);
		type(device, R.id.otID, "12345");
		type(device, R.id.otName, "Ash");
		select(device, R.id.pokerus, 1);
		select(device, R.id.country, 5);
		select(device, R.id.hometown, 14);
		device.showTab(3);
		select(device, R.id.obtainedSpinner, 1);
		select(device, R.id.pokeballSpinner, 10);
		type(device, R.id.levelMet, "7");
		device.view(R.id.radioF_yes).performClick();

		device = device.restart();
		assertEquals("42", ((EditText) device.view(R.id.level)).getText().toString());
		assertTrue(device.tabs.shiny);
		device.showTab(1);
		assertEquals("2", ((EditText) device.view(R.id.ppUps3)).getText().toString());
		device.showTab(2);
		assertEquals("12345", ((EditText) device.view(R.id.otID)).getText().toString());
		assertEquals("Ash", ((EditText) device.view(R.id.otName)).getText().toString());
		// Spinners are checked by the id of the selected item: 17, 7 and 23, the same values
		// stored when those items were chosen.
		assertEquals(17, ((Identifiable) ((Spinner) device.view(R.id.pokerus)).getSelectedItem()).getId());
		assertEquals(7, ((Identifiable) ((Spinner) device.view(R.id.country)).getSelectedItem()).getId());
		assertEquals(23, ((Identifiable) ((Spinner) device.view(R.id.hometown)).getSelectedItem()).getId());
		device.showTab(3);
		// The egg rows show again because obtained position 1 was restored.
		assertEquals(View.VISIBLE, device.view(R.id.layoutEggDate).getVisibility());
		// Ball position 10, chosen outside legit mode, comes back as id 11.
		assertEquals(11, ((Identifiable) ((Spinner) device.view(R.id.pokeballSpinner)).getSelectedItem()).getId());
		assertEquals("7", ((EditText) device.view(R.id.levelMet)).getText().toString());
		assertEquals(1, device.tabs.fatefulValue);
	}

	@Test
	public void aGenFourHometownIsKeptAcrossARestart() {
		// The game is stored as Platinium, and Pearl is found in the hometown list by name rather
		// than by a fixed position.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("game_lit_key", "Platinium").commit();
		Device device = Device.start();
		device.showTab(2);
		final Spinner hometowns = (Spinner) device.view(R.id.hometown);
		for (int i = 0; i < hometowns.getCount(); i++) {
			if ("Pearl".equals(((Identifiable) hometowns.getItemAtPosition(i)).getName())) {
				select(device, R.id.hometown, i);
			}
		}
		// Pearl is stored as hometownIndex 11, both before and after the restart.
		assertEquals(11, device.tabs.hometownIndex);

		device = device.restart();
		device.showTab(2);
		assertEquals("Pearl", ((Identifiable) ((Spinner) device.view(R.id.hometown)).getSelectedItem()).getName());
		assertEquals(11, device.tabs.hometownIndex);
	}
}
