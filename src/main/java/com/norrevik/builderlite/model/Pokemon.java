package com.norrevik.builderlite.model;

import java.io.Serializable;

/**
 * The nickname is the display and filter name, so a Pokemon without one has a null name.
 */
public class Pokemon implements Identifiable, Serializable{

	private int id;
	private int species;
	private String nickname;
	private int level;
	private int attack;
	private int defense;
	private int speed;
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getSpecies() {
		return species;
	}
	public void setSpecies(int species) {
		this.species = species;
	}
	public int getAttack() {
		return attack;
	}
	public void setAttack(int attack) {
		this.attack = attack;
	}
	public void setDefense(int defense) {
		this.defense = defense;
	}
	public int getSpeed() {
		return speed;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	/**
	 * Returns the nickname, not the species; toString also returns it, so it is null until a
	 * nickname is set.
	 */
	public String getName() {
		return nickname;
	}
	
	@Override
	   public String toString() {
	       return getName();
	   }
}
