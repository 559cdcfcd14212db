/*
 * Mutable, serializable record of one creation, with public fields read and written directly and
 * no checks. Object fields start as empty instances whose names read as null until set, while
 * trainer and move1 to move4 start null.
 */
package com.norrevik.builderlite.model;

import java.io.Serializable;

public class Project implements Serializable {
    public Category trainer;
    public boolean hidden = false;
    public Pokemon pokemon = new Pokemon();
    public boolean locked = false;
    public int generation = 1;
    public int version = 1;
    public Item item = new Item();
    public Ability ability = new Ability();
    public Move move1 = null, move2 = null, move3 = null, move4 = null;
    public int ivHp = 0, ivAttack = 0, ivDefense = 0, ivSpAttack = 0;
    public String nickname = "";
    /**
     * The ev and iv fields come in six numbered slots each, separate from the four named ivHp to
     * ivSpAttack fields above.
     */
    public int ev1 = 85, ev2 = 85, ev3 = 85, ev4 = 85, ev5 = 85, ev6 = 85;
    public int iv1 = 31, iv2 = 31, iv3 = 31, iv4 = 31, iv5 = 31, iv6 = 31;
    public int nature = 0;

    public String comment = "";
    public int gameVersion = 1;
    public int language = 0;
    public int ballType = 5;
    public String gameName = "Black 2";
    public int level = 14;
    public int gender = 2;
    public int slotA = 0;
    public int slotB = 0;
    public int slotC = 0;
    public int moveCount = 4;
    public int abilitySlot = 1;
    public String itemId = "0";
    public int eventType = 0;
    public String eventId = "0";
    public int eggCycles = 0;
    public int metIndex = 0;
    
    public NamedValue evSpread = new NamedValue();
    public NamedValue ivSpread = new NamedValue();
    public Encounter encounter = new Encounter();
}
