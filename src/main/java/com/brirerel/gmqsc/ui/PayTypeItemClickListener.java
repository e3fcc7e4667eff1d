/*
 * Applies a chosen PayType to the balance page by setting its icon and name.
 * BalanceSubmitClickListener later compares the name in tvPay to pick the payment path.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.view.ActionSheetDialog;

/**
 * Applies one selected payment method.
 */
class PayTypeItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    final PayTypeSheetClickListener parent;
    final HJ_BalanceActivity.PayType payType;

    PayTypeItemClickListener(PayTypeSheetClickListener parent, HJ_BalanceActivity.PayType payType) {
        this.parent = parent;
        this.payType = payType;
    }

    @Override
    public void onClick(int which) {
        parent.activity.ivICO.setImageResource(payType.getIcon());
        parent.activity.tvPay.setText(payType.getName());
    }
}
