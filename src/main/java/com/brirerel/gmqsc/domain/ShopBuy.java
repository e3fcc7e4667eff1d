/*
 * Purchase payload: a list of ShopCart items together with a shipping address id, a shipping type
 * id and a buyer message. Each nested ShopCart names one item by a String skuId and an int
 * productId, plus a buyCount. The int fields read as 0 until set, and the items list is kept by
 * reference, so later changes to the caller's list appear in this object.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

public class ShopBuy {
    private List<ShopCart> items;
    /**
     * An int cannot be null, so a value that was never set reads as 0 and not as "missing".
     */
    private int shippingAddressId;
    private int shippingTypeId;
    private String buyerMessage;

    public List<ShopCart> getItems() {
        return items;
    }

    public void setItems(List<ShopCart> items) {
        this.items = items;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public int getShippingTypeId() {
        return shippingTypeId;
    }

    public void setShippingTypeId(int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    /**
     * The three values are set separately, and nothing here checks that skuId and productId agree
     * or that buyCount is above zero.
     */
    public static class ShopCart {
        private String skuId;
        private int buyCount;
        private int productId;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }
}
