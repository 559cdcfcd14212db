package com.norrevik.builderlite;

import android.app.Activity;

import com.socialize.networks.SocialNetwork;
import com.socialize.networks.SocialNetworkPostListener;

import org.json.JSONObject;

/**
 * Post results are ignored: success, cancel and network errors all leave the activity unchanged.
 */
class PostListener implements SocialNetworkPostListener
{
    PostListener(MainActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAfterPost(Activity arg0, SocialNetwork arg1, JSONObject arg2)
    {

    }

    @Override
    public void onCancel()
    {

    }

    @Override
    public void onNetworkError(Activity arg0, SocialNetwork arg1, Exception arg2)
    {

    }

    final MainActivity owner;
}
