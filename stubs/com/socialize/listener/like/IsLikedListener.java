// Stand-in for the Socialize SDK (social and sign-in service, not served): answer to a like status request.
package com.socialize.listener.like;

import com.socialize.entity.Like;

public abstract class IsLikedListener {

	public abstract void onLiked(Like like);

	public abstract void onNotLiked();
}
