/*
 * Id and name pair that is Serializable but not Identifiable, so the adapters cannot list it. For
 * id 3 and name x, toString gives " id = 3\nname = x".
 */
package com.norrevik.builderlite.model;

import java.io.Serializable;

public class Identity implements Serializable{

    private int id;
    private String name = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return new StringBuffer(" id = " + this.id + "\n" + "name = " + this.name).toString();

    }

}
