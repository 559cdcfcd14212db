/*
 * Dismisses the monster list's error dialog on any button, doing nothing if the dialog argument is
 * null.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class DismissMonsterListErrorListener implements DialogInterface.OnClickListener {
	
	final MonsterListActivity activity;

	DismissMonsterListErrorListener(MonsterListActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null)
			dialog.dismiss();
	}
}
