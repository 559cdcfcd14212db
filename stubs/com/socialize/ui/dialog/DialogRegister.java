// Stand-in for the Socialize SDK (social and sign-in service, not served): an owner of dialogs.
package com.socialize.ui.dialog;

import android.app.Dialog;

import java.util.Collection;

public interface DialogRegister {

	void register(Dialog dialog);

	Collection<Dialog> getDialogs();
}
