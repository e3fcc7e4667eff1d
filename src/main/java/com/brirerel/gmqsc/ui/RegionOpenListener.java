/*
 * Click handler on the user info screen that opens HJ_RegionActivity through the activity's
 * startCOActivity.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class RegionOpenListener implements View.OnClickListener {

    final HJ_UserInfoActivity activity;

    RegionOpenListener(HJ_UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCOActivity(HJ_RegionActivity.class);
    }
}
