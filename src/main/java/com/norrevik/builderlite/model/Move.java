package com.norrevik.builderlite.model;

import java.io.Serializable;

/**
 * Serializable move; getName and toString return the label, so a move without a label shows null.
 * The fields keep the names under which saved creations store them, so several differ from their
 * accessors.
 */
public class Move implements Identifiable, Serializable {
	private int id;
	private String label;
	private int pp;
	
	private int power;
	private String type;
	private int accuracy;
	private int priority;
	private int target;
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
	public int getLearnMethod() {
		return pp;
	}
	public void setLearnMethod(int learnMethod) {
		this.pp = learnMethod;
	}
	/**
	 * The label is what the filters search when the query is not all digits.
	 */
	public String getName() {
		return label;
	}
	@Override
	public String toString() {
		return getName();
	}
	public int getTypeId() {
		return power;
	}
	public void setTypeId(int typeId) {
		this.power=typeId;
	}
	public String getCategory() {
		return type;
	}
	public void setCategory(String category) {
		this.type=category;
	}
	public int getPower() {
		return accuracy;
	}
	public void setPower(int power) {
		this.accuracy=power;
	}
	public int getAccuracy() {
		return priority;
	}
	public void setAccuracy(int accuracy) {
		this.priority=accuracy;
	}
	public int getPp() {
		return target;
	}
	public void setPp(int pp) {
		this.target=pp;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description=description;
	}

}
