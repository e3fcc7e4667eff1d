/*
 * Opens the shop type screen, launching through the activity BaseActivity records as current
 * rather than the stored MainActivity.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.mg.core.base.BaseActivity;

class MainShopTypeListener implements View.OnClickListener {

    final MainActivity activity;

    MainShopTypeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.currentActivity.startCOActivity(HJ_ShopTypeActivity.class);
    }
}
