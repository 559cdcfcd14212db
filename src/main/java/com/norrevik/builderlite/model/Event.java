/*
 * Serializable event record listed by SkuAdapter, which shows its note, title and code rather than
 * a name. kind and quantity are set but never read here.
 */
package com.norrevik.builderlite.model;

import java.io.Serializable;

public class Event implements Identifiable, Serializable {
	private String note = null;
	private int kind;
	private String title;
	private String description;
	private int quantity;
	private String code;
	private int id;
	@Override
	public String getName() {
		return null;
	}

	@Override
	public int getId() {
		return id;
	}
	
	 public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
	public void setKind(int kind) {
		this.kind=kind;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public void setQuantity(int quantity) {
		this.quantity=quantity;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description=description;
	}

	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}

	public void setId(int id) {
		this.id = id;
	}

}
