/*
 * Click handler on the shop list screen that opens the shop type screen, whose rows lead back to a
 * filtered shop list.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class ShopTypeOpenListener implements View.OnClickListener {

    final HJ_ShopListActivity activity;

    ShopTypeOpenListener(HJ_ShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCOActivity(HJ_ShopTypeActivity.class);
    }
}
