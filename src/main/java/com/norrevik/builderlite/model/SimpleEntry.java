/*
 * Identifiable with setters only; a fresh instance reports id 0 and a null name.
 */
package com.norrevik.builderlite.model;

public class SimpleEntry implements Identifiable {

	private String name;
	private int id;

	public void setName(java.lang.String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}
}
