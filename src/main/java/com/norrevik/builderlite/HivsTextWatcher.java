/*
 * Keeps six hivs fields of CalculatorHiddenActivity (HP, attack, defense, special attack, special
 * defense, speed) in range by asking the activity to clamp the watched EditText after each edit.
 */
package com.norrevik.builderlite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class HivsTextWatcher implements TextWatcher {
    final CalculatorHiddenActivity activity;
    private EditText editor;

    public HivsTextWatcher(CalculatorHiddenActivity activity, EditText editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The switch reads the stored editor's id rather than s, so one class serves all six
        // fields; any other id falls through with no effect.
        switch (editor.getId()) {
            case R.id.hivsHPId:
            case R.id.hivsAttackId:
            case R.id.hivsDefenseId:
            case R.id.hivsSpAtkId:
            case R.id.hivsSpDefId:
            case R.id.hivsSpeedId:
                // How the 0 to 31 bounds are enforced is left to clampInput in the activity.
                activity.clampInput(editor, 0, 31);
                break;
        }

    }
}
