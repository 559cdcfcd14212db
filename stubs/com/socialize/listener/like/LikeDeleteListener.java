// Stand-in for the Socialize SDK (social and sign-in service, not served): answer to an unlike request.
package com.socialize.listener.like;

import com.socialize.error.SocializeException;

public abstract class LikeDeleteListener {

	public abstract void onDelete();

	public abstract void onError(SocializeException error);
}
