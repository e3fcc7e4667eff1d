/*
 * Holds one product group of the cart: product identity, the chosen SKUs with their quantities,
 * the minimum buy count, a preview flag, the createProduct count and unit price, and a stored
 * total. Every field has a setter, so the object is built and updated in place. Nothing in the
 * class recomputes sumPrice when items or counts change, so whoever changes them must refresh the
 * total.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

/**
 * One product in the local cart (saved under "ShopCart"); never sent to the server.
 */
public class OrderCartAll {
    private int id;                         //商品ID
    private String name;
    private String code;
    private String imageUrl;
    /**
     * Each CartItem holds a whole ShopDetail.SkusBean, so each line carries that SKU's stock and
     * price with it instead of looking them up by id.
     */
    private List<CartItem> items;
    /**
     * This value is only stored; nothing here checks the item counts against it.
     */
    private int minBuyCount;
    private boolean previewOnly;
    /**
     * This field and createProductUnitPrice have the same names and types as the pair in
     * ShopDetail, and they hold that pair per cart group.
     */
    private int createProductCount;
    private double createProductUnitPrice;
    /**
     * The total is a binary double, so 0.1 + 0.2 comes out as 0.30000000000000004;
     * MathUtil.round(v, 2, BigDecimal.ROUND_HALF_UP) turns that back into 0.3.
     */
    private double sumPrice;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public void setItems(List<CartItem> items) {
        this.items = items;
    }

    public int getMinBuyCount() {
        return minBuyCount;
    }

    public void setMinBuyCount(int minBuyCount) {
        this.minBuyCount = minBuyCount;
    }

    public boolean isPreviewOnly() {
        return previewOnly;
    }

    public void setPreviewOnly(boolean previewOnly) {
        this.previewOnly = previewOnly;
    }

    public int getCreateProductCount() {
        return createProductCount;
    }

    public void setCreateProductCount(int createProductCount) {
        this.createProductCount = createProductCount;
    }

    public double getCreateProductUnitPrice() {
        return createProductUnitPrice;
    }

    public void setCreateProductUnitPrice(double createProductUnitPrice) {
        this.createProductUnitPrice = createProductUnitPrice;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public static class CartItem {
        private ShopDetail.SkusBean skus;
        /**
         * This is the quantity of this one SKU only; a group's total quantity is the sum of
         * buyCount over its items.
         */
        private int buyCount;

        public ShopDetail.SkusBean getSkus() {
            return skus;
        }

        public void setSkus(ShopDetail.SkusBean skus) {
            this.skus = skus;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }
    }
}
