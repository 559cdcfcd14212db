/*
 * Robolectric tests of the launcher's start: the default choices on the Pokémon tab, the balls of
 * the default game group, and that a failed first database copy is made again at the next start.
 */
package com.norrevik.builderlite;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.norrevik.builderlite.database.DatabaseHelper;
import com.norrevik.builderlite.model.Identifiable;
import com.norrevik.builderlite.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void install() {
		Device.install();
	}

	@Test
	public void startsWithTheDefaultsAndTheListsOfTheGame() {
		final Device device = Device.start();
		// Once started, the splash view is gone and the default choices are shown.
		assertEquals(View.GONE, device.view(R.id.splash).getVisibility());
		assertEquals("Bulbasaur", ((Button) device.view(R.id.pokemon)).getText().toString());
		assertEquals("Adamant", ((Button) device.view(R.id.nature)).getText().toString());
		assertEquals("Any", ((Button) device.view(R.id.ability)).getText().toString());
		assertEquals("None", ((Button) device.view(R.id.heldItem)).getText().toString());
		assertEquals("100", ((EditText) device.view(R.id.level)).getText().toString());

		// Black 2 by default: the balls of its game group, the Poké Ball chosen.
		device.showTab(3);
		final Spinner balls = (Spinner) device.view(R.id.pokeballSpinner);
		assertEquals(25, balls.getCount());
		// The list's last item, at position 24, is the Dream Ball, and the Poké Ball is selected.
		assertEquals("Dream Ball", ((Identifiable) balls.getItemAtPosition(24)).getName());
		assertEquals("Poké Ball", ((Identifiable) balls.getSelectedItem()).getName());
	}

	@Test
	public void aFirstCopyThatFailsIsMadeAgainAtTheNextStart() {
		// The framework's own assets hold no database piece, so the first read fails.
		final Context noPieces = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				// Hands out the framework's system assets in place of the app's, which makes the
				// copy fail.
				return Resources.getSystem().getAssets();
			}
		};
		try {
			// The expected AndroidRuntimeException is swallowed. A normal start afterwards must
			// still build the database, which shows as all 25 balls being present.
			new DatabaseHelper(noPieces, AppUtils.getLanguageIndex()).createIfMissing();
		} catch (final AndroidRuntimeException expected) {
		}
		final Device device = Device.start();
		device.showTab(3);
		assertEquals(25, ((Spinner) device.view(R.id.pokeballSpinner)).getCount());
	}
}
