// Stand-in for the Socialize SDK (social and sign-in service, not served): never linked to Facebook.
package com.socialize.networks.facebook;

import android.app.Activity;

import com.socialize.networks.SocialNetwork;
import com.socialize.networks.SocialNetworkPostListener;

import java.util.Map;

/**
 * No Facebook account is linked, so nothing can be posted.
 */
public class FacebookUtils {

	/**
	 * Always false here; Socialize reports whether a Facebook account is linked.
	 */
	public static boolean isLinkedForWrite(final Activity activity) {
		return false;
	}

	public static void post(final Activity activity, final String graphPath, final Map<String, Object> data,
			final SocialNetworkPostListener listener) {
		listener.onNetworkError(activity, SocialNetwork.FACEBOOK, new IllegalStateException("Not linked to Facebook"));
	}
}
