/*
 * Serializable ability entry whose name, toString and filter text all come from the label. Flags
 * can be read but have no setter here, so they stay 0 unless set by deserialization.
 */
package com.norrevik.builderlite.model;

import java.io.Serializable;

public class Ability implements Identifiable, Serializable {
	private int id;
	private int flags;
	private String label;
	private String description;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getFlags() {
		return flags;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
    public String getName() {
        return label;
    }
	@Override
    public String toString() {
        return getName();
    }
	/**
	 * Dream World abilities are listed with " (DW)" after the name.
	 */
	public boolean isDreamWorld() {
		// For the label "Swift Swim (DW)" this is true; a null label, or one without that exact
		// ending, is false.
		return label != null && label.endsWith(" (DW)");
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
}
