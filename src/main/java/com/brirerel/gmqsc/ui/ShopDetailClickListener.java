/*
 * Opens the product detail screen when a cart group row is tapped, passing the group's id as a
 * string under the ShopID key to startCOActivity.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.OrderCartAll;

class ShopDetailClickListener implements View.OnClickListener {
    final CartGroupAdapter adapter;
    final OrderCartAll order;

    ShopDetailClickListener(CartGroupAdapter adapter, OrderCartAll order)
    {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View view)
    {
        this.adapter.activity.startCOActivity(HJ_ShopDetailActivity.class,"ShopID",String.valueOf(order.getId()));
    }
}
