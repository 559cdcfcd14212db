/*
 * Identifiable entry whose id and name are set after construction, defaulting to 0 and null.
 */
package com.norrevik.builderlite.model;

public class Region implements Identifiable {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
