package com.norrevik.builderlite;

import android.content.Intent;
import android.view.View;

/**
 * Opens ChatActivity, built with host.hostActivity as the context and started through the host.
 */
class ChatOpenListener implements View.OnClickListener {
    final MainActivity host;

    ChatOpenListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent chatIntent = new Intent(host.hostActivity, ChatActivity.class);
        host.startActivity(chatIntent);
    }
}
