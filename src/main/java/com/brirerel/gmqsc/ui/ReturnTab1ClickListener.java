/*
 * Switches the returns screen to tab 1 by calling initTabll(1) on the activity whenever this tab
 * is tapped.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class ReturnTab1ClickListener implements View.OnClickListener {
    final HJ_OrderReturnsActivity activity;

    ReturnTab1ClickListener(HJ_OrderReturnsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.initTabll(1);
    }
}
