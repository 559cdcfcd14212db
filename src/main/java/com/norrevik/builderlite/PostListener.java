/*
 * Receives the outcome of the Facebook link post sent by the owning activity; the success, cancel
 * and network-error callbacks all return without acting, so the post's result changes nothing in
 * the app.
 */
package com.norrevik.builderlite;

import android.app.Activity;

import com.socialize.networks.SocialNetwork;
import com.socialize.networks.SocialNetworkPostListener;

import org.json.JSONObject;

class PostListener implements SocialNetworkPostListener
{
    PostListener(MainActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAfterPost(Activity activity, SocialNetwork network, JSONObject response)
    {

    }

    @Override
    public void onCancel()
    {

    }

    @Override
    public void onNetworkError(Activity activity, SocialNetwork network, Exception error)
    {

    }

    final MainActivity owner;
}
