/*
 * Shows the close-order confirm dialog from the order detail screen. Its confirm button sends the
 * close request for HJ_OrderDetailActivity.tempOrder; its cancel button only dismisses the dialog.
 */
package com.brirerel.gmqsc.ui;

import android.app.AlertDialog;
import android.view.View;

import com.mg.core.base.BaseActivity;

class DetailCloseOrderClickListener implements View.OnClickListener {
    final HJ_OrderDetailActivity activity;
    DetailCloseOrderClickListener(HJ_OrderDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("提示")
                .setMessage("您确定要关闭此订单吗？")
                .setNegativeButton("取消", new DetailCloseOrderCancelListener(this))
                .setPositiveButton("确定", new DetailCloseOrderConfirmListener(this)).show();
    }
}
