package com.brirerel.gmqsc.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirerel.gmqsc.domain.MainNavigation;
import com.brirerel.gmqsc.ui.HJ_ShopListActivity;
import com.mg.core.base.BaseActivity;
import com.mg.core.base.BaseApp;

/**
 * Handles a tap on a navigation icon.
 */
class MainNavigationClickListener implements View.OnClickListener
{
    final MainNavigationAdapter adapter;

    final int position;

    MainNavigationClickListener(MainNavigationAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        MainNavigation localMainNavigation = this.adapter.getData(this.position);
        String str1 = localMainNavigation.getLinkUrl();
        // The "member" link opens no screen; it broadcasts to the main activity asking it to
        // switch to the "five" tab.
        if (str1.equals("member"))
        {
            Intent localIntent = new Intent("SonActivityToMainActivity");
            localIntent.putExtra("TYPE", "five");
            BaseApp.AppContext.sendBroadcast(localIntent);
        } else {
            // The text after the first "=" is the shop type. For example, "list?type=12" becomes
            // "12". With no "=", the whole link is used.
            String str2 = str1.substring(str1.indexOf("=") + 1, str1.length());
            Bundle localBundle = new Bundle();
            localBundle.putString("TYPE_STRING", str2);
            localBundle.putString("TYPE_NAME_STRING", this.adapter.getData(this.position).getName());
            BaseActivity.currentActivity.startCOActivity(HJ_ShopListActivity.class, localBundle);
        }
    }
}
