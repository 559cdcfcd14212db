/*
 * Counts launches in the "apprater" preferences and, after enough launches and days, shows a
 * rate-the-app dialog. maybeShowRateDialog runs once per launch: it updates the counters through
 * one editor, may call showRateDialog, then commits. That same editor goes to the no-thanks
 * button, whose flag makes every later call return at once.
 */
package com.norrevik.builderlite.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevik.builderlite.R;

public class AppRater {
  private final static int DAYS_UNTIL_PROMPT = 3;
  private final static int LAUNCHES_UNTIL_PROMPT = 7;

  public static void maybeShowRateDialog(Context mContext) {
    SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
    if (prefs.getBoolean("dontshowagain", false)) return;
    SharedPreferences.Editor editor = prefs.edit();

    long launch_count = prefs.getLong("launch_count", 0) + 1;
    editor.putLong("launch_count", launch_count);

    Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
    // A stored 0 means no date has been recorded yet, so this call becomes the first launch.
    if (date_firstLaunch == 0) {
      date_firstLaunch = System.currentTimeMillis();
      editor.putLong("date_firstlaunch", date_firstLaunch);
    }

    // Wait at least n days before opening
    if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
      if (System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
        showRateDialog(mContext, editor);
      }
    }
    // show() does not block, so this commit saves the new count and first-launch date right away.
    editor.commit();
  }

  public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
    final Dialog dialog = new Dialog(mContext);
    dialog.setTitle(mContext.getResources().getString(R.string.rateTitle));

    final Context dialogContext = new ContextThemeWrapper(mContext, android.R.style.Theme_Dialog);
    LinearLayout ll = new LinearLayout(dialogContext);
    ll.setOrientation(LinearLayout.VERTICAL);

    TextView tv = new TextView(mContext);
    tv.setText(mContext.getResources().getString(R.string.rateMessageEnjoy));
    tv.setPadding(2, 2, 2, 2);
    ll.addView(tv);

    Button b1 = new Button(mContext);
    b1.setText(mContext.getResources().getString(R.string.rateTitle));
    b1.setOnClickListener(new GoToMarketListener(mContext, dialog));
    ll.addView(b1);

    Button b2 = new Button(mContext);
    b2.setText(mContext.getResources().getString(R.string.rateRemindMeLater));
    b2.setOnClickListener(new DismissListener(dialog));
    ll.addView(b2);

    Button b3 = new Button(mContext);
    b3.setText(mContext.getResources().getString(R.string.notThanks));
    b3.setOnClickListener(new NoThanksListener(editor, dialog));
    ll.addView(b3);

    dialog.setContentView(ll);
    dialog.show();
  }

}
