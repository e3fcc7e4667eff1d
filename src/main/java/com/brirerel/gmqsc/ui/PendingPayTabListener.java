/*
 * Tab click handler that asks the order activity to call initTabll with true and tab index 1.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class PendingPayTabListener implements View.OnClickListener {
    final HJ_OrderActivity activity;
    PendingPayTabListener(HJ_OrderActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.initTabll(true, 1);
    }
}
