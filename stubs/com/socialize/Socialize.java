// Stand-in for the Socialize SDK (social and sign-in service, not served): lifecycle hooks only.
package com.socialize;

import android.app.Activity;
import android.os.Bundle;

/**
 * Lifecycle entry points of the social service; the stand-in keeps no session.
 */
public class Socialize {

	public static void onCreate(final Activity activity, final Bundle savedInstanceState) {
	}

	public static void onPause(final Activity activity) {
	}

	public static void onResume(final Activity activity) {
	}

	public static void onDestroy(final Activity activity) {
	}
}
