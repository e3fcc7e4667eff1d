/*
 * On an order row's close button, shows a confirm dialog built on the static
 * BaseActivity.currentActivity. Its confirm listener sends the close request for the order held
 * here; its cancel listener only dismisses the dialog.
 */
package com.brirerel.gmqsc.ui;

import android.app.AlertDialog;
import android.view.View;

import com.brirerel.gmqsc.domain.Order;
import com.mg.core.base.BaseActivity;

class CloseOrderClickListener implements View.OnClickListener {
    final OrderListAdapter orderAdapter;
    final Order order;
    CloseOrderClickListener(OrderListAdapter orderAdapter, Order order){
        this.orderAdapter = orderAdapter;
        this.order = order;
    }
    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("提示")
                .setMessage("您确定要关闭此订单吗？")
                .setNegativeButton("取消", new CloseOrderCancelListener(this))
                .setPositiveButton("确定", new CloseOrderConfirmListener(this)).show();
    }
}
