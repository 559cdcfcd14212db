package com.norrevik.builderlite.model;

/**
 * The level field is set but never read here; name and id are all Identifiable exposes.
 */
public class Option implements Identifiable {
    private String name;
    private int level;
    private int id;

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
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
