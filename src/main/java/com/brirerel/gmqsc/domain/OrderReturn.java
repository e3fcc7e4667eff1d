/*
 * Request body for a return application: the order and product, a reason type, a remark, the
 * account name and remark, and per-SKU refund quantities in ItemsBean. The outer class has setters
 * only. Its values are therefore read back only through serialization, such as
 * ViewUtil.getObjectToJson, because Gson reads fields directly.
 */
package com.brirerel.gmqsc.domain;

import java.util.List;

//退货申请
public class OrderReturn {
    private String accountName;
    private String accountRemark;
    private String orderId;
    private int productId;
    /**
     * The setter accepts any int; only the two codes noted here have a stated meaning.
     */
    private int type;               //0=质量问题,1=零库存
    private String remark;
    private List<ItemsBean> items;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountRemark(String accountRemark) {
        this.accountRemark = accountRemark;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String skuId;
        /**
         * The count applies per SKU, and nothing here checks it against the bought or refunded
         * counts in Order.ItemsBean.
         */
        private int refundCount;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }
    }
}
