/*
 * Builds an ActionSheetDialog with one blue item for each entry in activity.payTypeList, in list
 * order. Each item is bound to a PayTypeItemClickListener for that type, and the sheet is shown
 * once all items are added.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.view.ActionSheetDialog;

/**
 * Shows the payment method chooser.
 */
class PayTypeSheetClickListener implements View.OnClickListener {
    final HJ_BalanceActivity activity;

    PayTypeSheetClickListener(HJ_BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActionSheetDialog menuView = new ActionSheetDialog(activity);
        menuView.builder();
        menuView.setCancelable(false);
        menuView.setCanceledOnTouchOutside(false);
        for (HJ_BalanceActivity.PayType payType : activity.payTypeList) {
            menuView.addSheetItem(payType.getName(), ActionSheetDialog.SheetItemColor.Blue, new PayTypeItemClickListener(this, payType));
        }
        menuView.show();
    }
}
