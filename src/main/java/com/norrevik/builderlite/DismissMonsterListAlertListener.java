/*
 * Button listener for the monster list's alert dialog that only dismisses the dialog it was
 * clicked in, skipping a null dialog.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class DismissMonsterListAlertListener implements DialogInterface.OnClickListener {

	final MonsterListActivity activity;

	DismissMonsterListAlertListener(MonsterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null)
			dialog.dismiss();
	}
}
