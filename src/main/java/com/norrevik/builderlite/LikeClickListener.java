/*
 * Toggles the like on the host's social entity when the like icon is clicked, choosing like or
 * unlike from host.likeState.
 */
package com.norrevik.builderlite;

import android.view.View;
import android.widget.ImageView;

import com.socialize.LikeUtils;

class LikeClickListener implements View.OnClickListener {
    final MainActivity host;
    private final ImageView likeIcon;

    LikeClickListener(MainActivity host, final ImageView likeIcon) {
        this.host = host;
        this.likeIcon = likeIcon;
    }

    @Override
    public void onClick(View v) {
        // A null likeState is treated like false, so the click sends a like.
        if (host.likeState == null || !host.likeState) {
            LikeUtils.like(host.hostActivity, host.socialEntity, new LikeCallback(this, likeIcon));
        } else {
            LikeUtils.unlike(host.hostActivity, host.socialEntity.getKey(), new UnlikeCallback(this, likeIcon));
        }
    }
}
