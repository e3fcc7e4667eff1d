/*
 * Models an order as a read-only tree: id, creation time and status at the top. Below that are
 * ProductsBean entries, one per product, each holding ItemsBean lines for its SKUs. Each line
 * records the bought quantity, the unit price and the count already refunded. With no setters, the
 * tree is only filled reflectively and then read.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//订单
public class Order {
    private String id;
    /**
     * This stays as raw server text. ViewUtil.getGMTToDate can turn an ISO-8601 value of this kind
     * into local yyyy-MM-dd HH:mm:ss.
     */
    private String createDate;      //GMT
    private int status;             //1-5
    private List<ProductsBean> products;

    public String getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {
        private int productId;
        private String productName;
        private String imageUrl;
        private List<ItemsBean> items;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String skuId;
            private String skuDesc;     //颜色分类：X; 尺码：Y
            private int buyCount;
            /**
             * unitPrice is a binary double, so products and sums drift unless they are rounded;
             * for example, 3 x 0.1 gives 0.30000000000000004.
             */
            private double unitPrice;
            private int refundedCount;

            public String getSkuId() {
                return skuId;
            }

            public String getSkuDesc() {
                return skuDesc;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public int getRefundedCount() {
                return refundedCount;
            }
        }
    }
}
