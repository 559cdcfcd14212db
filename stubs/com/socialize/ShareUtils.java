// Stand-in for the Socialize SDK (social and sign-in service, not served): share through the system.
package com.socialize;

import android.app.Activity;
import android.content.Intent;

import com.socialize.entity.Entity;

/**
 * Shares the entity's link through the system chooser.
 */
public class ShareUtils {

	public static void showShareDialog(final Activity activity, final Entity entity) {
		final Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, entity.getName());
		send.putExtra(Intent.EXTRA_TEXT, entity.getKey());
		activity.startActivity(Intent.createChooser(send, entity.getName()));
	}
}
