/*
 * Tab click handler that asks the order activity to call initTabll with true and tab index 5.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class CompletedTabListener implements View.OnClickListener {
    final HJ_OrderActivity activity;
    CompletedTabListener(HJ_OrderActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.initTabll(true, 5);
    }
}
