package com.norrevik.builderlite.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrevik.builderlite.R;

class GoToMarketListener implements View.OnClickListener {
  private final Context context;
  private final Dialog dialog;

  GoToMarketListener(Context context, Dialog dialog) {
    this.context = context;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    final String appMarketId = context.getResources().getString(R.string.appMarketId);
    // If no activity handles the URI, startActivity throws and the dismiss below is not reached.
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appMarketId)));
    dialog.dismiss();
  }
}
