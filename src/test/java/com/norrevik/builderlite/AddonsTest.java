/*
 * Robolectric tests of the Add-ons tab: an unowned add-on only reports an unfinished purchase,
 * owned ones open the dex lists or the Hidden Power calculator, and those screens show details,
 * filter and compute values. Each test starts from Device.install, so purchases recorded by
 * earlier tests are cleared. Screens are built from the intent the launcher started, as the device
 * would open them.
 */
package com.norrevik.builderlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrevik.builderlite.error.BillingService;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddonsTest {

	/**
	 * BUTTONS and SKUS are matched by index; the first three are dex lists, the last the
	 * calculator.
	 */
	private static final int[] BUTTONS = { R.id.abilityDex, R.id.itemDex, R.id.moveDex, R.id.hiddenPower };
	private static final List<String> SKUS = Arrays.asList("ability_dex", "item_dex", "move_dex", "hidden_power");

	@Before
	public void install() {
		// Clears the recorded purchases and the copied database before each test.
		Device.install();
	}

	@Test
	public void addOnsNotOwnedStartThePurchaseAndOpenNothing() {
		final Device device = Device.start();
		device.showTab(4);
		// Each click must show the failure toast naming that SKU and start no screen.
		for (int i = 0; i < BUTTONS.length; i++) {
			device.view(BUTTONS[i]).performClick();
			assertEquals("Purchase not completed: " + SKUS.get(i), ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(device.tabs).getNextStartedActivity());
		}
	}

	/**
	 * Called before Device.start in each caller, so the launcher starts with every add-on
	 * recorded.
	 */
	private static void ownAll() {
		for (final String sku : SKUS) {
			BillingService.recordPurchase(sku, "0.99");
		}
	}

	@Test
	public void addOnsOwnedOpenTheirScreens() {
		ownAll();
		final Device device = Device.start();
		device.showTab(4);
		// Only the three dex buttons; the type extra is the SKU without its suffix, so ability_dex
		// gives ability.
		for (int i = 0; i < 3; i++) {
			device.view(BUTTONS[i]).performClick();
			final Intent dex = shadowOf(device.tabs).getNextStartedActivity();
			assertEquals(MonsterListDexActivity.class.getName(), dex.getComponent().getClassName());
			assertEquals(SKUS.get(i).replace("_dex", ""), dex.getStringExtra("type"));
			assertTrue(dex.getBooleanExtra("dex", false));
		}
		device.view(R.id.hiddenPower).performClick();
		assertEquals(CalculatorHiddenActivity.class.getName(),
				shadowOf(device.tabs).getNextStartedActivity().getComponent().getClassName());
	}

	/** The screen that the owned add-on button opens from the launcher. */
	private static <T extends Activity> T open(final Class<T> screen, final int button) {
		ownAll();
		final Device device = Device.start();
		device.showTab(4);
		// Builds the screen from the intent the tap started for a result; tap has already paused
		// and stopped the launcher.
		final T opened = Robolectric.buildActivity(screen, device.tap(button).intent).setup().get();
		Device.idle();
		return opened;
	}

	private static String details(final int button, final String name) {
		final MonsterListDexActivity dex = open(MonsterListDexActivity.class, button);
		// Scans rows for the name, clicks the match and reads the message of the dialog that click
		// opened; a missing name fails the test.
		for (int i = 0; i < dex.listAdapter.getCount(); i++) {
			if (name.equals(dex.listAdapter.getEntry(i).getName())) {
				dex.getListView().performItemClick(null, i, 0);
				return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
			}
		}
		throw new AssertionError(name + " is not listed");
	}

	@Test
	public void dexListsShowTheDetailsOfAnEntry() {
		// Ability and item details are the name, a blank line and the description; moves add type,
		// category, power, accuracy and PP lines.
		assertEquals("Levitate\n\nGrants immunity to Ground-type moves.", details(R.id.abilityDex, "Levitate"));
		assertEquals("Choice Scarf\n\nBoosts Speed to 1.5x but locks the holder into one move.",
				details(R.id.itemDex, "Choice Scarf"));
		assertEquals("Tackle\n\nType : Normal\nCategory : Physical\nPower : 35\nAccuracy : 95\nPP : 35\n"
				+ "Inflicts regular damage.", details(R.id.moveDex, "Tackle"));
	}

	@Test
	public void dexListIsFiltered() {
		final MonsterListDexActivity dex = open(MonsterListDexActivity.class, R.id.moveDex);
		// All 15 moves are listed before filtering.
		assertEquals(15, dex.listAdapter.getCount());
		((EditText) dex.findViewById(R.id.filter_datas)).setText("TACK");
		// The filter publishes asynchronously, so the main looper runs until one row, matched
		// regardless of case, remains.
		Device.until(() -> dex.listAdapter.getCount() == 1);
		assertEquals("Tackle", dex.listAdapter.getEntry(0).getName());
	}

	private static String hiddenPower(final CalculatorHiddenActivity calculator, final String... ivs) {
		// This order differs from IV_FIELDS; only the ids decide which IV each argument sets.
		final int[] fields = { R.id.hivsHPId, R.id.hivsAttackId, R.id.hivsDefenseId, R.id.hivsSpAtkId,
				R.id.hivsSpDefId, R.id.hivsSpeedId };
		for (int i = 0; i < fields.length; i++) {
			((EditText) calculator.findViewById(fields[i])).setText(ivs[i]);
		}
		return ((TextView) calculator.findViewById(R.id.hiddenPowerType)).getText() + " "
				+ ((TextView) calculator.findViewById(R.id.hiddenPowerPower)).getText();
	}

	@Test
	public void hiddenPowerComesFromTheIvsKeptFromZeroToThirtyOne() {
		final CalculatorHiddenActivity calculator = open(CalculatorHiddenActivity.class, R.id.hiddenPower);
		// Six IVs of 31 set bits 0 and 1 everywhere, so both sums are 63: type 63*15/63 = 15,
		// power 63*40/63+30 = 70. HP and Sp. Atk at 30 clear bits 0 and 4 of the type sum: 63-1-16
		// = 46, 46*15/63 = 10, while bit 1 stays set and power stays 70.
		assertEquals("Dark 70", hiddenPower(calculator, "31", "31", "31", "31", "31", "31"));
		// HP, Attack, Defense, Sp. Atk, Sp. Def, Speed
		assertEquals("Grass 70", hiddenPower(calculator, "30", "31", "31", "30", "31", "31"));
		// All zeros give index 0 and the base power 30.
		assertEquals("Fighting 30", hiddenPower(calculator, "0", "0", "0", "0", "0", "0"));

		// 45 is out of range and the watcher rewrites the field to 31, so the result is the all-31
		// one. An empty HP clears bit 0 of both sums: type 62*15/63 = 14, power 62*40/63+30 = 69.
		assertEquals("Dark 70", hiddenPower(calculator, "45", "31", "31", "31", "31", "31"));
		assertEquals("31", ((EditText) calculator.findViewById(R.id.hivsHPId)).getText().toString());
		// Empty counts as 0.
		assertEquals("Dragon 69", hiddenPower(calculator, "", "31", "31", "31", "31", "31"));
	}
}
