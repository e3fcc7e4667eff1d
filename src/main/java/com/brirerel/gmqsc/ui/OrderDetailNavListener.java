/*
 * On a product cell click, stores the cell's whole order in the static
 * HJ_OrderDetailActivity.tempOrder before opening that activity, because the detail screen's
 * listeners read the order from there.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class OrderDetailNavListener implements View.OnClickListener {
    final OrderProductAdapter productAdapter;
    OrderDetailNavListener(OrderProductAdapter productAdapter){
        this.productAdapter = productAdapter;
    }
    @Override
    public void onClick(View v) {
        HJ_OrderDetailActivity.tempOrder = productAdapter.order;
        productAdapter.parentAdapter.orderActivity.startCOActivity(HJ_OrderDetailActivity.class);
    }
}
