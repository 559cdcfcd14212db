// Stand-in for the Socialize SDK (social and sign-in service, not served): its string helper.
package com.socialize.util;

public class StringUtils {

	public static boolean isEmpty(final String s) {
		return s == null || s.length() == 0;
	}
}
