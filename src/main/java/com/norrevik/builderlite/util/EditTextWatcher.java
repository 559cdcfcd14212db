/*
 * Abstract TextWatcher that keeps the EditText passed in; subclasses must supply all three
 * text-change callbacks.
 */
package com.norrevik.builderlite.util;

import android.text.TextWatcher;
import android.widget.EditText;

public abstract class EditTextWatcher implements TextWatcher {
  private EditText editText;

  public EditTextWatcher(EditText editText) {
    this.editText = editText;
  }
}
