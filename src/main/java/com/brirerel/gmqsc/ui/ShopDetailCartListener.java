/*
 * Opens the add-to-cart screen for the loaded product, handing the detail over through a static
 * field.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.utils.ViewUtil;

class ShopDetailCartListener implements View.OnClickListener {

    final HJ_ShopDetailActivity activity;

    ShopDetailCartListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until the detail exists; the field is set before the start so the new
        // screen can read it.
        if (ViewUtil.isNotEmpty(activity.shopDetail)) {
            HJ_AddShoppingCart.shopDetail = activity.shopDetail;
            activity.startCOActivity(HJ_AddShoppingCart.class);
        }
    }
}
