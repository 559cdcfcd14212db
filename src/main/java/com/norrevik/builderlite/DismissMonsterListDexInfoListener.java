/*
 * Info dialog listener for the dex list; whichever button is pressed, the dialog is dismissed
 * unless it is null.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class DismissMonsterListDexInfoListener implements DialogInterface.OnClickListener {
	
	final MonsterListDexActivity activity;

	DismissMonsterListDexInfoListener(MonsterListDexActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null)
			dialog.dismiss();
	}
}
