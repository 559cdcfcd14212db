/*
 * Touch listener that hides the soft keyboard through AppUtils.hideKeyboard.
 */
package com.norrevik.builderlite.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

class HideKeyboardListener implements View.OnTouchListener {
  private final Activity activity;

  HideKeyboardListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    AppUtils.hideKeyboard(activity);
    // Returning false leaves the touch unconsumed, so the view still handles it normally.
    return false;
  }
}
