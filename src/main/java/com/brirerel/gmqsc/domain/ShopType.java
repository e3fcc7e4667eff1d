/*
 * One delivery method: an id, a label and its fee as a double. It is read-only.
 */
package com.brirerel.gmqsc.domain;

//配送方式
public class ShopType {
    private int id;
    private String name;
    private double amount;      //运费

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }
}
