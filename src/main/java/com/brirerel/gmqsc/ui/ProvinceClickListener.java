/*
 * Restarts region selection at the province level by requesting i_getRegion with "province".
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.mg.core.net.OperateCode;

class ProvinceClickListener implements View.OnClickListener {
    final HJ_RegionActivity activity;
    ProvinceClickListener(HJ_RegionActivity _activity){
        this.activity=_activity;
    }

    @Override
    public void onClick(View v) {
        // Region taps append to regionName, so it must be emptied before a new pick.
        activity.regionName = "";
        activity.sendToBackgroud(
                OperateCode.i_getRegion, "province");

    }
}
