/*
 * On the detail screen's pay button, builds a new action sheet on each click, with setCancelable
 * and setCanceledOnTouchOutside both false, holding three choices. The first two call the
 * activity's setAppPay for the static tempOrder with true and false; the third opens the offline
 * pay screen with the order id and price text.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class DetailPayOptionsClickListener implements View.OnClickListener {
    final HJ_OrderDetailActivity activity;
    DetailPayOptionsClickListener(HJ_OrderDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        ActionSheetDialog dialogOpt = new ActionSheetDialog(activity);
        dialogOpt.builder();
        dialogOpt.setCancelable(false);
        dialogOpt.setCanceledOnTouchOutside(false);
        dialogOpt.addSheetItem("微信支付", ActionSheetDialog.SheetItemColor.Blue, new DetailWechatPayListener(this));
        dialogOpt.addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new DetailAlipayListener(this));
        dialogOpt.addSheetItem("线下支付", ActionSheetDialog.SheetItemColor.Blue, new DetailOfflinePayListener(this));
        dialogOpt.show();
    }
}
