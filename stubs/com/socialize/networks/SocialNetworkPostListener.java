// Stand-in for the Socialize SDK (social and sign-in service, not served): answer to a post.
package com.socialize.networks;

import android.app.Activity;

import org.json.JSONObject;

public interface SocialNetworkPostListener {

	void onAfterPost(Activity activity, SocialNetwork network, JSONObject response);

	void onCancel();

	void onNetworkError(Activity activity, SocialNetwork network, Exception error);
}
