/*
 * Opens the app's store listing through a market: URI and falls back to the web page in
 * R.string.pokcreatorurl when starting that intent throws.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketLinkClickListener implements DialogInterface.OnClickListener {

	final MonsterListActivity activity;

	MarketLinkClickListener(MonsterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("market://details?id=com.norrevik.builder");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(i);
		} catch (Exception e) {
			Uri websiteUri = Uri.parse(activity.getString(R.string.pokcreatorurl));
			Intent j = new Intent(Intent.ACTION_VIEW, websiteUri);
			activity.startActivity(j);
		}
	}
}
