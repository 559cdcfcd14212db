package com.norrevik.builderlite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.norrevik.builderlite.util.AppUtils;

/**
 * Hidden Power calculator: the type and power that six IVs give.
 */
public class CalculatorHiddenActivity extends Activity {

	/**
	 * The IV fields in the order the games weigh them: HP, Attack, Defense, Speed, Sp. Atk,
	 * Sp. Def.
	 */
	private static final int[] IV_FIELDS = { R.id.hivsHPId, R.id.hivsAttackId, R.id.hivsDefenseId,
			R.id.hivsSpeedId, R.id.hivsSpAtkId, R.id.hivsSpDefId };

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculator_hidden);
		for (final int id : IV_FIELDS) {
			final EditText editor = findViewById(id);
			editor.addTextChangedListener(new HivsTextWatcher(this, editor));
		}
		showHiddenPower();
	}

	/**
	 * Puts a value outside min..max back in range, then shows the result. Empty text counts as min.
	 */
	void clampInput(final EditText editor, final int min, final int max) {
		final int value = AppUtils.parseIntOrDefault(editor.getText().toString(), min);
		if (value < min || value > max) {
			// Fires the watcher again with a value in range, which shows the result.
			editor.setText(String.valueOf(value < min ? min : max));
			// setText puts the cursor at the start; this moves it back to the end of the text.
			editor.setSelection(editor.getText().length());
		} else {
			showHiddenPower();
		}
	}

	/**
	 * The six bits make type and power, 0 to 63 each. All IVs at 31 give 63: index 63*15/63 = 15
	 * and power 63*40/63+30 = 70. All at 0 give index 0 and power 30. Integer division truncates.
	 */
	private void showHiddenPower() {
		int type = 0;
		int power = 0;
		// Field i weighs 2^i, so HP is bit 0 and Sp. Def is bit 5.
		for (int i = 0; i < IV_FIELDS.length; i++) {
			final int iv = AppUtils.parseIntOrFlag(((EditText) findViewById(IV_FIELDS[i])).getText().toString(), false);
			// The lowest bit of each IV makes the type, the second lowest the power.
			type += (iv & 1) << i;
			power += ((iv >> 1) & 1) << i;
		}
		((TextView) findViewById(R.id.hiddenPowerType))
				.setText(getResources().getStringArray(R.array.hidden_power_types)[type * 15 / 63]);
		((TextView) findViewById(R.id.hiddenPowerPower)).setText(String.valueOf(power * 40 / 63 + 30));
	}

}
