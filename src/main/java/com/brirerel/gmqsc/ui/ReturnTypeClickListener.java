/*
 * Shows a non-cancelable action sheet for choosing the return type; the quality-issue item is
 * always added, and the zero-stock item only when the activity's isZeroStockUseable flag is set.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class ReturnTypeClickListener implements View.OnClickListener {
    final HJ_OrderDetailReturnsActivity activity;

    ReturnTypeClickListener(HJ_OrderDetailReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Each item listener receives this object so it can reach the activity's tvReturnType.
        dialog.addSheetItem("质量问题", ActionSheetDialog.SheetItemColor.Blue,
                new QualityIssueItemClickListener(this));
        if (activity.isZeroStockUseable) {
            dialog.addSheetItem("零库存退货", ActionSheetDialog.SheetItemColor.Blue,
                    new ZeroStockItemClickListener(this));
        }
        dialog.show();
    }
}
