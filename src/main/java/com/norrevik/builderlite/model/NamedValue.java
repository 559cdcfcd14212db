/*
 * Named id value whose getName and getLabel return the same name.
 */
package com.norrevik.builderlite.model;

public class NamedValue implements Identifiable {
	private String name;
	private int id;
	
	public NamedValue(String name, int id){
		this.name = name;
		this.id = id;
	}
	
	public NamedValue() {
	}

	public String getName() {
		return name;
	}

	/**
	 * The no-arg constructor leaves the name null and the id 0, as in Project's spread fields.
	 */
	public String getLabel() {
		return name;
	}

	public void setName(java.lang.String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
