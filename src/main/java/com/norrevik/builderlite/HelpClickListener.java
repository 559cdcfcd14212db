/*
 * Click handler for a help dialog's OK button that dismisses the dialog it was built with; with a
 * null dialog the click does nothing.
 */
package com.norrevik.builderlite;

import android.app.Dialog;
import android.view.View;

class HelpClickListener implements View.OnClickListener
{
    HelpClickListener(MainActivity owner, Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view)
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    private final Dialog dialog;
    final MainActivity owner;
}
