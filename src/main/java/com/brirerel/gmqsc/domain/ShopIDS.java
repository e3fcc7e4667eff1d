/*
 * Read-only product summary for a home floor entry, with id, price and code as text, and sales and
 * style id as ints. Every field except id matches a setter on MainRecommend.Items, so an entry
 * there can be filled from it field by field.
 */
package com.brirerel.gmqsc.domain;

//首页楼层商品
public class ShopIDS {
    private String id;
    private String imageUrl;
    private String name;
    private String price;
    private String code;
    private int sales;
    private int patternId;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCode() {
        return code;
    }

    public int getSales() {
        return sales;
    }

    public int getPatternId() {
        return patternId;
    }
}
