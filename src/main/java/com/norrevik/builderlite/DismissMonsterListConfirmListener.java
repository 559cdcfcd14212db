/*
 * Closes the monster list's confirm dialog when any button is pressed; a null dialog is left
 * alone.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class DismissMonsterListConfirmListener implements DialogInterface.OnClickListener {
	
	final MonsterListActivity activity;

	DismissMonsterListConfirmListener(MonsterListActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null)
			dialog.dismiss();
	}
}
