/*
 * Switches the returns screen to tab 0 by calling initTabll(0) on the activity whenever this tab
 * is tapped.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class ReturnTab0ClickListener implements View.OnClickListener{
    final HJ_OrderReturnsActivity activity;
    ReturnTab0ClickListener(HJ_OrderReturnsActivity _act) {
        this.activity = _act;
    }

    @Override
    public void onClick(View v) {
        activity.initTabll(0);
    }
}
