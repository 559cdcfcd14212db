/*
 * Holds six base stats plus a total; hp can be set but has no getter.
 */
package com.norrevik.builderlite.model;

public class Stats {

	/**
	 * total is kept as given, not computed from the others, so changing one stat leaves it
	 * unchanged.
	 */
	private int hp, attack, defense, spAttack, spDefense, speed, total;

	public int getAttack() {
		return attack;
	}

	public void setHp(int v) {
		hp = v;
	}

	public int getDefense() {
		return defense;
	}

	public void setDefense(int v) {
		defense = v;
	}

	public int getSpAttack() {
		return spAttack;
	}

	public void setSpAttack(int v) {
		spAttack = v;
	}

	public int getSpDefense() {
		return spDefense;
	}

	public void setSpDefense(int v) {
		spDefense = v;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int v) {
		speed = v;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int v) {
		total = v;
	}

	public void setAttack(int v) {
		attack = v;
	}

}
