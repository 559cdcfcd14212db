/*
 * Closes the monster list's info dialog on every button press, and skips a null dialog.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class DismissMonsterListInfoListener implements DialogInterface.OnClickListener {
	
	final MonsterListActivity activity;

	DismissMonsterListInfoListener(MonsterListActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null)
			dialog.dismiss();
	}
}
