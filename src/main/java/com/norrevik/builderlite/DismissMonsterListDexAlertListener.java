/*
 * Dismisses the dex list's alert dialog on any button press; nothing happens when the dialog
 * passed in is null.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class DismissMonsterListDexAlertListener implements DialogInterface.OnClickListener {
	final MonsterListDexActivity activity;

	DismissMonsterListDexAlertListener(MonsterListDexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null)
			dialog.dismiss();
	}
}
