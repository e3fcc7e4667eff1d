/*
 * Describes a product category by id and name, plus an index and a selection flag that carry list
 * position and selected state.
 */
package com.brirerel.gmqsc.domain;

//商品分类
public class Category {
    private int id;
    private String name;
    /**
     * index and select are set on the client only.
     */
    private int index;
    private boolean select;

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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * This boolean is read through getSelect rather than an "is" accessor, so callers must use
     * getSelect and setSelect.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
