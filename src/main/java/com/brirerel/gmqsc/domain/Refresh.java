/*
 * Result of refreshing the cart. It holds a dirty flag and a list that pairs each SKU id with a
 * buy count. Both are read-only.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//购物车刷新结果
public class Refresh {
    private boolean dirty;
    private List<ItemsBean> items;

    public boolean isDirty() {
        return dirty;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String skuId;
        private int buyCount;

        public String getSkuId() {
            return skuId;
        }

        public int getBuyCount() {
            return buyCount;
        }
    }
}
