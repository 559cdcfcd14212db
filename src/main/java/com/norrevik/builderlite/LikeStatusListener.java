/*
 * Receives whether the host's entity is already liked: each branch sets the icon to match, stores
 * the answer in host.likeState for LikeClickListener, and dismisses the given progress dialog.
 */
package com.norrevik.builderlite;

import android.widget.ImageView;

import com.socialize.entity.Like;
import com.socialize.listener.like.IsLikedListener;
import com.socialize.ui.dialog.SafeProgressDialog;

class LikeStatusListener extends IsLikedListener {
    final MainActivity host;
    private final ImageView likeIcon;
    private final SafeProgressDialog progressDialog;

    LikeStatusListener(MainActivity host, final ImageView likeIcon, final SafeProgressDialog progressDialog) {
        this.host = host;
        this.likeIcon = likeIcon;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onNotLiked() {
        likeIcon.setImageResource(R.drawable.icon_like);
        host.likeState = false;
        // Both branches dismiss the dialog, so it closes whichever answer arrives.
        progressDialog.dismiss();
    }

    @Override
    public void onLiked(Like like) {
        likeIcon.setImageResource(R.drawable.icon_like_hi);
        host.likeState = true;
        progressDialog.dismiss();
    }
}
