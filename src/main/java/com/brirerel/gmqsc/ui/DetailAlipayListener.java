/*
 * Handles the second pay-sheet choice on the order detail screen by calling setAppPay with the
 * static tempOrder, not a stored order, and false.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class DetailAlipayListener implements ActionSheetDialog.OnSheetItemClickListener {
    final DetailPayOptionsClickListener payOptions;
    DetailAlipayListener(DetailPayOptionsClickListener payOptions){
        this.payOptions = payOptions;
    }
    @Override
    public void onClick(int which) {
        payOptions.activity.setAppPay(HJ_OrderDetailActivity.tempOrder,false);
    }
}
