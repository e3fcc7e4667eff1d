/*
 * On an order-list row's pay button, builds a new action sheet with setCancelable and
 * setCanceledOnTouchOutside both false, holding three choices. Each choice listener reaches back
 * through this object for the order, the price text and the adapter's orderActivity.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.view.ActionSheetDialog;

class PayOptionsClickListener implements View.OnClickListener {
    /**
     * Rounded total text from OrderListAdapter; only the offline choice passes it on.
     */
    final String price;
    final Order order;
    final OrderListAdapter orderAdapter;
    PayOptionsClickListener(OrderListAdapter orderAdapter, Order order, String price){
        this.orderAdapter = orderAdapter;
        this.order = order;
        this.price = price;
    }
    @Override
    public void onClick(View view) {
        ActionSheetDialog dialogOpt = new ActionSheetDialog(orderAdapter.orderActivity);
        dialogOpt.builder();
        dialogOpt.setCancelable(false);
        dialogOpt.setCanceledOnTouchOutside(false);
        dialogOpt.addSheetItem("微信支付", ActionSheetDialog.SheetItemColor.Blue, new WechatPayListener(this));
        dialogOpt.addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new AlipayListener(this));
        dialogOpt.addSheetItem("线下支付", ActionSheetDialog.SheetItemColor.Blue, new OfflinePayListener(this));
        dialogOpt.show();
    }
}
