/*
 * Handles the result of adding a like started by LikeClickListener: success switches the icon to
 * its highlighted form and records likeState as true on the host, while failure goes to the host's
 * reportError.
 */
package com.norrevik.builderlite;

import android.widget.ImageView;

import com.socialize.entity.Like;
import com.socialize.entity.SocializeObject;
import com.socialize.error.SocializeException;
import com.socialize.listener.like.LikeAddListener;

class LikeCallback extends LikeAddListener {
    final LikeClickListener clickListener;
    private final ImageView likeIcon;

    LikeCallback(LikeClickListener clickListener, ImageView likeIcon) {
        this.clickListener = clickListener;
        this.likeIcon = likeIcon;
    }

    @Override
    public void onCreate(SocializeObject result) {
        Like like = (Like) result;
        markLiked(like);
    }

    @Override
    public void onError(SocializeException error) {
        clickListener.host.reportError(clickListener.host.hostActivity, error);
    }

    public void markLiked(Like like) {
        likeIcon.setImageResource(R.drawable.icon_like_hi);
        // With likeState true, the next click on the like icon sends an unlike instead.
        clickListener.host.likeState = true;
    }

}
