package com.norrevik.builderlite.model;

/**
 * The gameGroup field is set but never read here; name and id are all Identifiable exposes.
 */
public class Option implements Identifiable {
    private String name;
    private int gameGroup;
    private int id;

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public void setGameGroup(int gameGroup) {
        this.gameGroup = gameGroup;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
