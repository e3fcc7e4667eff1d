/*
 * Handles taps on a navigation item. A link of exactly "member" broadcasts a request to the main
 * screen with TYPE "five". Any other link opens the shop list, filtered by the text after the
 * first '=' and titled with the item's name.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirerel.gmqsc.domain.MainNavigation;
import com.brirerel.gmqsc.ui.HJ_ShopListActivity;
import com.mg.core.base.BaseActivity;
import com.mg.core.base.BaseApp;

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
        MainNavigation navigation = this.adapter.getData(this.position);
        String linkUrl = navigation.getLinkUrl();
        // The link must not be null here, since equals is called on it.
        if (linkUrl.equals("member"))
        {
            Intent intent = new Intent("SonActivityToMainActivity");
            intent.putExtra("TYPE", "five");
            BaseApp.AppContext.sendBroadcast(intent);
        } else {
            // For example "list?type=12" gives "12"; with no '=' indexOf returns -1, so the whole
            // link is used.
            String shopType = linkUrl.substring(linkUrl.indexOf("=") + 1, linkUrl.length());
            Bundle bundle = new Bundle();
            bundle.putString("TYPE_STRING", shopType);
            bundle.putString("TYPE_NAME_STRING", this.adapter.getData(this.position).getName());
            BaseActivity.currentActivity.startCOActivity(HJ_ShopListActivity.class, bundle);
        }
    }
}
