/*
 * Handles the first pay-sheet choice from the order list by calling the activity's setAppPay with
 * the row's order and true.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class WechatPayListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PayOptionsClickListener payOptions;
    WechatPayListener(PayOptionsClickListener payOptions){
        this.payOptions = payOptions;
    }
    @Override
    public void onClick(int which) {
        payOptions.orderAdapter.orderActivity.setAppPay(payOptions.order,true);
    }
}
