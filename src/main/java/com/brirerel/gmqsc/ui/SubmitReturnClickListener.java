/*
 * Validates the return form and submits an OrderReturn as JSON via i_setOrderReturn. The refund
 * account and its remark must be non-empty, and at least one returnItems entry must have a nonzero
 * refund count. Only those entries are sent, together with the order id, the static tempProducts
 * product id, the free-text remark and a type taken from tvReturnType.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.OrderReturn;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

import java.util.ArrayList;
import java.util.List;

class SubmitReturnClickListener implements View.OnClickListener {
    final HJ_OrderDetailReturnsActivity activity;

    SubmitReturnClickListener(HJ_OrderDetailReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String accountName = activity.edtAccount.getText().toString().trim();
        if (ViewUtil.isStrEmpty(accountName)) {
            ViewUtil.showToast("请先输入退款账号!", false);
        } else {
            String accountRemark = activity.edtAccountRemark.getText().toString().trim();
            if (ViewUtil.isStrEmpty(accountRemark)) {
                ViewUtil.showToast("请先输入账号备注!", false);
            } else {
                List<OrderReturn.ItemsBean> refundItems = new ArrayList<OrderReturn.ItemsBean>();
                for (OrderReturn.ItemsBean o : activity.returnItems) {
                    // Entries left at 0 by the minus/plus buttons are dropped; for example, counts
                    // 2, 0 and 1 send two items.
                    if (o.getRefundCount() != 0) refundItems.add(o);
                }
                if (refundItems.size() == 0) {
                    ViewUtil.showToast("请先选择退货数!", false);
                } else {
                    OrderReturn orderReturn = new OrderReturn();
                    orderReturn.setAccountName(accountName);
                    orderReturn.setAccountRemark(accountRemark);
                    orderReturn.setOrderId(activity.orderId);
                    orderReturn.setProductId(HJ_OrderDetailReturnsActivity.tempProducts.getProductId());
                    // The type is chosen by comparing the label text: the quality-issue label
                    // gives 0, and any other text, including the zero-stock label or an unset
                    // view, gives 1.
                    if (activity.tvReturnType.getText().toString().equals("质量问题")) {
                        orderReturn.setType(0);
                    } else {
                        orderReturn.setType(1);
                    }
                    orderReturn.setRemark(activity.edtRemark.getText().toString());
                    orderReturn.setItems(refundItems);
                    activity.showProgressDialog();
                    String json = ViewUtil.getObjectToJson(orderReturn);
                    activity.sendToBackgroud(OperateCode.i_setOrderReturn, json);
                }
            }
        }
    }
}
