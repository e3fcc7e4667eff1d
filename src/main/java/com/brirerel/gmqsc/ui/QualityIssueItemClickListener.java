/*
 * Sets tvReturnType to the quality-issue label when that action-sheet item is chosen;
 * SubmitReturnClickListener turns this exact text into return type 0.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.view.ActionSheetDialog;

class QualityIssueItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    final ReturnTypeClickListener parent;

    QualityIssueItemClickListener(ReturnTypeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(int which) {
        parent.activity.tvReturnType.setText("质量问题");
    }
}
