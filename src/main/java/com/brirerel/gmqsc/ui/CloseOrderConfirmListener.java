/*
 * Positive-button handler of the order-list close dialog: it sends the i_setOrderClose operation
 * with the clicked order's id through the order activity's sendToBackgroud.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

import com.mg.core.net.OperateCode;

class CloseOrderConfirmListener implements DialogInterface.OnClickListener {
    final CloseOrderClickListener closeOrderClick;
    CloseOrderConfirmListener(CloseOrderClickListener closeOrderClick){
        this.closeOrderClick = closeOrderClick;
    }
    @Override
    public void onClick(DialogInterface dialog, int i) {
        closeOrderClick.orderAdapter.orderActivity.sendToBackgroud(OperateCode.i_setOrderClose, closeOrderClick.order.getId());
    }
}
