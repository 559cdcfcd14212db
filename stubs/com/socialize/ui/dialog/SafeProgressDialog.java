// Stand-in for the Socialize SDK (social and sign-in service, not served): a progress dialog its owner closes.
package com.socialize.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner registered with its owner, so the owner dismisses it when it goes away.
 */
public class SafeProgressDialog extends ProgressDialog {

	public SafeProgressDialog(final Context context) {
		super(context);
	}

	public static SafeProgressDialog show(final Context context) {
		final SafeProgressDialog dialog = new SafeProgressDialog(context);
		dialog.setIndeterminate(true);
		if (context instanceof DialogRegister) {
			((DialogRegister) context).register(dialog);
		}
		dialog.show();
		return dialog;
	}
}
