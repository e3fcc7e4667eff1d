/*
 * Read-only record of one return: its order id, creation time, status reply text, status code, and
 * returned SKU lines with count and unit price.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//退货记录
public class Refund {
    private String orderId;
    private String createDate;
    private String statusReply;
    private int status;         //0=审核中,1=退货成功,2=退货失败
    private List<ItemsBean> items;

    public String getOrderId() {
        return orderId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStatusReply() {
        return statusReply;
    }

    public int getStatus() {
        return status;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String skuName;
        private int refundCount;
        /**
         * A line's amount can be derived as refundCount times unitPrice; for example, 2 x 59.5
         * gives 119.0.
         */
        private double unitPrice;

        public String getSkuName() {
            return skuName;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public double getUnitPrice() {
            return unitPrice;
        }
    }
}
