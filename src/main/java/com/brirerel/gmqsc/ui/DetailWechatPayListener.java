/*
 * Handles the first pay-sheet choice on the detail screen by calling setAppPay with the static
 * HJ_OrderDetailActivity.tempOrder and true.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class DetailWechatPayListener implements ActionSheetDialog.OnSheetItemClickListener {
    final DetailPayOptionsClickListener payOptions;
    DetailWechatPayListener(DetailPayOptionsClickListener payOptions){
        this.payOptions = payOptions;
    }
    @Override
    public void onClick(int which) {
        payOptions.activity.setAppPay(HJ_OrderDetailActivity.tempOrder,true);
    }
}
