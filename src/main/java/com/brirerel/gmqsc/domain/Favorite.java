/*
 * Read-only view of a favourited product, with the price kept as text. There are no setters or
 * constructor, so the fields can only be set reflectively.
 */
package com.brirerel.gmqsc.domain;

//收藏的商品
public class Favorite {
    private int id;             //商品ID
    private String name;
    private String price;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
