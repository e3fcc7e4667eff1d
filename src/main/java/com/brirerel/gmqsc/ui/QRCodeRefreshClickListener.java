/*
 * Shows the activity's progress dialog and then sends the i_getNewCode request to the background,
 * with no payload, each time the refresh view is tapped.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.mg.core.net.OperateCode;

class QRCodeRefreshClickListener implements View.OnClickListener {
    final HJ_QRCodeActivity activity;
    QRCodeRefreshClickListener(HJ_QRCodeActivity _activity){
        this.activity=_activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgressDialog();
        activity.sendToBackgroud(OperateCode.i_getNewCode);
    }
}
