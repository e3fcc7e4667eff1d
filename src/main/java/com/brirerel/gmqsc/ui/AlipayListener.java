/*
 * Handles the second pay-sheet choice from the order list by calling the activity's setAppPay with
 * the row's order and false.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class AlipayListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PayOptionsClickListener payOptions;
    AlipayListener(PayOptionsClickListener payOptions){
        this.payOptions = payOptions;
    }
    @Override
    public void onClick(int which) {
        payOptions.orderAdapter.orderActivity.setAppPay(payOptions.order,false);
    }
}
