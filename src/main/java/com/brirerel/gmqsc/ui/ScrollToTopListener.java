/*
 * Scrolls the product detail scroll view back to its top-left corner, coordinates 0,0, when
 * clicked.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class ScrollToTopListener implements View.OnClickListener {

    final HJ_ShopDetailActivity activity;

    ScrollToTopListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.svDetail.scrollTo(0, 0);
    }
}
