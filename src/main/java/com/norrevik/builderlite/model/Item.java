package com.norrevik.builderlite.model;

import java.io.Serializable;

/**
 * Serializable entry whose name and toString are the label; the game group, stored in the field
 * count (the name saved creations store it under), is write-only here.
 */
public class Item implements Identifiable, Serializable{
	private int id;
	private String label;
	private int count;
	private String description;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setGameGroup(int gameGroup) {
		this.count = gameGroup;
	}
	/**
	 * Returns the label, so a list of items shows and filters by label.
	 */
	public String getName() {
		return label;
	}
	@Override
	public String toString() {
		return getName();
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	
}
