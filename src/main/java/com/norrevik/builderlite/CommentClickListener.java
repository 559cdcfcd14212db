package com.norrevik.builderlite;

import android.view.View;

import com.socialize.CommentUtils;

/**
 * Opens the comments of the host's current social entity.
 */
class CommentClickListener implements View.OnClickListener {
    final MainActivity host;

    CommentClickListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Both fields are read at click time, so the entity that is current when clicked is the
        // one shown.
        CommentUtils.showCommentView(host.hostActivity, host.socialEntity);
    }
}
