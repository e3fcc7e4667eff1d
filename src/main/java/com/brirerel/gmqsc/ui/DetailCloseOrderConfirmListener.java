/*
 * Positive-button handler of the detail close dialog: it sends i_setOrderClose with the id of the
 * static HJ_OrderDetailActivity.tempOrder, so that field must be non-null when this runs.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

import com.mg.core.net.OperateCode;

class DetailCloseOrderConfirmListener implements DialogInterface.OnClickListener {
    final DetailCloseOrderClickListener closeOrderClick;
    DetailCloseOrderConfirmListener(DetailCloseOrderClickListener closeOrderClick){
        this.closeOrderClick = closeOrderClick;
    }
    @Override
    public void onClick(DialogInterface dialog, int i) {
        closeOrderClick.activity.sendToBackgroud(OperateCode.i_setOrderClose, HJ_OrderDetailActivity.tempOrder.getId());
    }
}
