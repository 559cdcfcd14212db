// Stand-in for the Socialize SDK (social and sign-in service, not served): likes kept per entity key.
package com.socialize;

import android.app.Activity;

import com.socialize.entity.Entity;
import com.socialize.entity.Like;
import com.socialize.listener.like.IsLikedListener;
import com.socialize.listener.like.LikeAddListener;
import com.socialize.listener.like.LikeDeleteListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the liked entity keys for this process and answers at once.
 */
public class LikeUtils {

	private static final Set<String> liked = new HashSet<String>();

	public static void isLiked(final Activity activity, final String key, final IsLikedListener listener) {
		if (liked.contains(key)) {
			listener.onLiked(new Like());
		} else {
			listener.onNotLiked();
		}
	}

	public static void like(final Activity activity, final Entity entity, final LikeAddListener listener) {
		liked.add(entity.getKey());
		listener.onCreate(new Like());
	}

	public static void unlike(final Activity activity, final String key, final LikeDeleteListener listener) {
		liked.remove(key);
		listener.onDelete();
	}
}
