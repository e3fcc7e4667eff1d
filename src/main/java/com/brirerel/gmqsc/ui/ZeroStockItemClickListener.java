/*
 * Sets tvReturnType to the zero-stock label when that action-sheet item is chosen; because this is
 * not the quality-issue text, the submitted type becomes 1.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class ZeroStockItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    final ReturnTypeClickListener parent;

    ZeroStockItemClickListener(ReturnTypeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(int which) {
        parent.activity.tvReturnType.setText("零库存退货");
    }
}
