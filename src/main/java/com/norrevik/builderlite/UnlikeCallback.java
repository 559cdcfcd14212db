/*
 * Handles the result of removing a like started by LikeClickListener: on deletion it restores the
 * plain icon and sets host.likeState false so the next click likes again; errors go to the host's
 * reportError.
 */
package com.norrevik.builderlite;

import android.widget.ImageView;

import com.socialize.error.SocializeException;
import com.socialize.listener.like.LikeDeleteListener;

class UnlikeCallback extends LikeDeleteListener {
    final LikeClickListener clickListener;
    private final ImageView likeIcon;

    UnlikeCallback(LikeClickListener clickListener, final ImageView likeIcon) {
        this.clickListener = clickListener;
        this.likeIcon = likeIcon;
    }

    @Override
    public void onError(SocializeException error) {
        clickListener.host.reportError(clickListener.host.hostActivity, error);
    }

    @Override
    public void onDelete() {
        likeIcon.setImageResource(R.drawable.icon_like);
        clickListener.host.likeState = false;
    }
}
