/*
 * Error dialog listener for the dex list: a click dismisses the dialog, and a null dialog is
 * ignored.
 */
package com.norrevik.builderlite;

import android.content.DialogInterface;

class DismissMonsterListDexErrorListener implements DialogInterface.OnClickListener {
	
	final MonsterListDexActivity activity;

	DismissMonsterListDexErrorListener(MonsterListDexActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null)
			dialog.dismiss();
	}
}
