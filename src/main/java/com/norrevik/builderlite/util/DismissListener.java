/*
 * Click listener that only closes its dialog; AppRater uses it for the remind-me-later button, so
 * nothing is stored.
 */
package com.norrevik.builderlite.util;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
  private final Dialog dialog;

  DismissListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
