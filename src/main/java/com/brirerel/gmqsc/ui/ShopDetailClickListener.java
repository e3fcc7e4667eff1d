package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.OrderCartAll;

/**
 * Opens the product detail screen for a cart group.
 */
class ShopDetailClickListener implements View.OnClickListener {
    final CartGroupAdapter adapter;
    final OrderCartAll order;

    ShopDetailClickListener(CartGroupAdapter paramCartGroupAdapter, OrderCartAll paramOrderCartAll)
    {
        this.adapter = paramCartGroupAdapter;
        this.order = paramOrderCartAll;
    }

    public void onClick(View param)
    {
        // Passes the order id as a string under the "ShopID" extra.
        this.adapter.activity.startCOActivity(HJ_ShopDetailActivity.class,"ShopID",String.valueOf(order.getId()));
    }
}
