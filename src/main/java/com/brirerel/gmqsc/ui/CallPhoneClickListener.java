/*
 * Dials the number shown in tvPhone on the client detail page.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.utils.ViewUtil;

/**
 * Calls the member phone number.
 */
class CallPhoneClickListener implements View.OnClickListener {
    final HJ_ClientDetailActivity activity;

    CallPhoneClickListener(HJ_ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String tel = activity.tvPhone.getText().toString();
        // Empty text does nothing, so no call is attempted.
        if (!ViewUtil.isStrEmpty(tel)) {
            ViewUtil.callPhone(tel, false);
        }
    }
}
