package com.norrevik.builderlite.model;

/**
 * Common keys
 *
 */
public class Keys {
	/**
	 * Key for the name attribute.
	 */
	public static String nameKey = "name";
	
}
