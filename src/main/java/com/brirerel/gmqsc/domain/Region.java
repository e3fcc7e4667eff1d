/*
 * A region reduced to an id and a display name, both read-only.
 */
package com.brirerel.gmqsc.domain;

//地区
public class Region {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
