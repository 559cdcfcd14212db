// Stand-in for the Socialize SDK (social and sign-in service, not served): answer to a like request.
package com.socialize.listener.like;

import com.socialize.entity.SocializeObject;
import com.socialize.error.SocializeException;

public abstract class LikeAddListener {

	public abstract void onCreate(SocializeObject result);

	public abstract void onError(SocializeException error);
}
