/*
 * Handles the balance page's submit button in three cases, chosen by activity.orderCreatID. If it
 * is empty, no order exists yet: the items, shipping address and shipping type are checked, and
 * the order is sent as JSON with i_setOrderCreate. If it is "0", a toast says no payment is needed
 * and the order state is cleared. Any other ID starts payment by the method named in tvPay.
 */
package com.brirerel.gmqsc.ui;

import android.os.Bundle;
import android.view.View;

import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * Creates the order or continues payment for an existing order.
 */
class BalanceSubmitClickListener implements View.OnClickListener {
    final HJ_BalanceActivity activity;

    BalanceSubmitClickListener(HJ_BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtil.isStrEmpty(activity.orderCreatID)) {
            // 检查商品，地址信息
            if (!ViewUtil.isNotEmpty(activity.shopBuy.getItems())) {
                ViewUtil.showToast("找不到商品信息,请重新提交!", false);
                return;
            }
            if (activity.shopBuy.getShippingAddressId() == 0) {
                ViewUtil.showToast("找不到收货人信息,请重新选择!", false);
                return;
            }
            if (activity.shopBuy.getShippingTypeId() == 0) {
                ViewUtil.showToast("找不到配送信息,请重新选择!", false);
                return;
            }
            String sRemark = activity.edtRemark.getText().toString().trim();
            // The remark is set before serialization so it becomes part of the JSON.
            activity.shopBuy.setBuyerMessage(sRemark);
            activity.showProgressDialog();
            String sJson = ViewUtil.getObjectToJson(activity.shopBuy);
            activity.sendToBackgroud(OperateCode.i_setOrderCreate, sJson);
        } else if (!activity.orderCreatID.equals("0")) {
            // The method is picked by comparing tvPay's text with the shown names. setAppPay gets
            // true for the 微信支付 label and false for 支付宝.
            if (activity.tvPay.getText().toString().equals("微信支付")) {
                activity.setAppPay(true);
            } else if (activity.tvPay.getText().toString().equals("支付宝")) {
                activity.setAppPay(false);
            } else {
                // Any other label leads to the offline payment page.
                Bundle bundle = new Bundle();
                bundle.putString("ORDERID", activity.orderCreatID);
                bundle.putString("PRICE", activity.payPrice);
                // The offline page gets the order ID and payPrice as strings; the order state is
                // cleared right after it starts.
                activity.startCOActivity(HJ_OfflinePayActivity.class, bundle);
                activity.clearOrderAll();
            }
        } else {
            ViewUtil.showToast("预售区订单,不需要支付!", false);
            activity.clearOrderAll();
        }
    }
}
