/*
 * Click listener for the no-thanks button: it stores dontshowagain through the editor from
 * maybeShowRateDialog, so later calls return early, then closes the dialog. With a null editor it
 * only closes the dialog.
 */
package com.norrevik.builderlite.util;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NoThanksListener implements View.OnClickListener {
  private final SharedPreferences.Editor editor;
  private final Dialog dialog;

  NoThanksListener(SharedPreferences.Editor editor, Dialog dialog) {
    this.editor = editor;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (editor != null) {
      editor.putBoolean("dontshowagain", true);
      editor.commit();
    }
    dialog.dismiss();
  }
}
