/*
 * Named entry with an id for Identifiable lists; toString returns the raw name, null if never set.
 */
package com.norrevik.builderlite.model;

public class Category implements Identifiable {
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
	
	@Override
    public String toString() {
        return name;
    }
}
