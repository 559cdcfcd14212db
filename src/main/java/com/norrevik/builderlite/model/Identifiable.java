/*
 * Id and display name each listed entry supplies to adapters and filters.
 */
package com.norrevik.builderlite.model;

import java.io.Serializable;

public interface Identifiable extends Serializable{
	public int getId();
	public String getName();
}
