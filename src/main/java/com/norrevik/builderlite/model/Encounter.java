package com.norrevik.builderlite.model;

/**
 * The game group is stored by the constructor, in the field level, but has no getter here.
 */
public class Encounter implements Identifiable {

	private String name;
	private int level;

	private int id;

	public Encounter(String name, int gameGroup, int id) {
		this.name = name;
		this.level = gameGroup;
		this.id = id;
	}
	
	public Encounter() {
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
