/*
 * Asks the registration activity to refresh its verification code through setRefreshCode whenever
 * the bound view is tapped.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class RefreshCodeClickListener implements View.OnClickListener{
    final HJ_RegisterActivity activity;

    RefreshCodeClickListener(HJ_RegisterActivity _act) {
        this.activity = _act;
    }

    @Override
    public void onClick(View v) {
        activity.setRefreshCode();
    }
}
