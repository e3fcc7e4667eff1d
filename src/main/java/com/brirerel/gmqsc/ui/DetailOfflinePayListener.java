/*
 * Handles the third pay-sheet choice on the detail screen by opening HJ_OfflinePayActivity with
 * the static tempOrder's id under ORDERID and the detail activity's sumPriceStr under PRICE.
 */
package com.brirerel.gmqsc.ui;

import android.os.Bundle;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class DetailOfflinePayListener implements ActionSheetDialog.OnSheetItemClickListener {
    final DetailPayOptionsClickListener payOptions;
    DetailOfflinePayListener(DetailPayOptionsClickListener payOptions){
        this.payOptions = payOptions;
    }
    @Override
    public void onClick(int which) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDERID", HJ_OrderDetailActivity.tempOrder.getId());
        bundle.putString("PRICE", payOptions.activity.sumPriceStr);
        payOptions.activity.startCOActivity(HJ_OfflinePayActivity.class, bundle);
    }
}
