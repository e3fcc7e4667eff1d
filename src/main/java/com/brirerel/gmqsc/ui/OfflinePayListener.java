/*
 * Handles the third pay-sheet choice from the order list by opening HJ_OfflinePayActivity with the
 * row's order id under ORDERID and the rounded total text, built by OrderListAdapter, under PRICE.
 */
package com.brirerel.gmqsc.ui;

import android.os.Bundle;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class OfflinePayListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PayOptionsClickListener payOptions;
    OfflinePayListener(PayOptionsClickListener payOptions){
        this.payOptions = payOptions;
    }
    @Override
    public void onClick(int which) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDERID", payOptions.order.getId());
        bundle.putString("PRICE", payOptions.price);
        payOptions.orderAdapter.orderActivity.startCOActivity(HJ_OfflinePayActivity.class, bundle);
    }
}
