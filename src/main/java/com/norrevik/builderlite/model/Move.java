package com.norrevik.builderlite.model;

import java.io.Serializable;

/**
 * Serializable move; getName and toString return the label, so a move without a label shows null.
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
	public int getPp() {
		return pp;
	}
	public void setPp(int pp) {
		this.pp = pp;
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
	public int getPower() {
		return power;
	}
	public void setPower(int power) {
		this.power=power;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type=type;
	}
	public int getAccuracy() {
		return accuracy;
	}
	public void setAccuracy(int accuracy) {
		this.accuracy=accuracy;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority=priority;
	}
	public int getTarget() {
		return target;
	}
	public void setTarget(int target) {
		this.target=target;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description=description;
	}

}
