/*
 * Describes one product style by id, name and description, plus a preview-only flag. Id and name
 * can be set; desc and the flag are read-only.
 */
package com.brirerel.gmqsc.domain;

//商品款式
public class Pattern {
    private int id;
    private String name;
    private String desc;
    private boolean previewOnly;    //仅预览,不可购买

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

    public String getDesc() {
        return desc;
    }

    public boolean isPreviewOnly() {
        return previewOnly;
    }
}
