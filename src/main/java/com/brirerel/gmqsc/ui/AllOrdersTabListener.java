/*
 * Tab click handler that asks the order activity to call initTabll with true and tab index 0.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class AllOrdersTabListener implements View.OnClickListener {
    final HJ_OrderActivity activity;
    AllOrdersTabListener(HJ_OrderActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.initTabll(true, 0);
    }
}
