/*
 * Confirms logout from the user menu. It blanks the stored cookie, username and password, stops
 * the background HttpService, then exits the app.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseApp;
import com.mg.core.net.HttpService;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final MenuItemClickListener listener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewUtil.setShardPString("Cookie","");
        ViewUtil.setShardPString("USERNAME","");
        ViewUtil.setShardPString("PASSWORD", "");
        Intent intent = new Intent(BaseApp.AppContext, HttpService.class);
        // The activity is reached through the menu listener's adapter, which is the
        // MainFiveActivity that built the menu.
        listener.adapter.activity.stopService(intent);
        BaseApp.getInstance().exit();
    }

    LogoutConfirmListener(MenuItemClickListener listener) {
        this.listener = listener;
    }
}
