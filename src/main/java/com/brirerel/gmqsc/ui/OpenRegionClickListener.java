/*
 * Opens the region picker by asking the registration activity to start HJ_RegionActivity whenever
 * the bound view is tapped.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class OpenRegionClickListener implements View.OnClickListener {
    final HJ_RegisterActivity activity;

    OpenRegionClickListener(HJ_RegisterActivity _act) {
        this.activity = _act;
    }

    @Override
    public void onClick(View v) {
        activity.startCOActivity(HJ_RegionActivity.class);
    }
}
