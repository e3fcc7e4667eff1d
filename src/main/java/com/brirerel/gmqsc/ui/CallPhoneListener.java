/*
 * Click handler that dials the number stored as the hint of the activity's phone text view, not as
 * its text.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.utils.ViewUtil;

class CallPhoneListener implements View.OnClickListener {

    final MainThreeActivity activity;

    CallPhoneListener(MainThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtil.callPhone(activity.tvPhone.getHint().toString(), false);
    }
}
