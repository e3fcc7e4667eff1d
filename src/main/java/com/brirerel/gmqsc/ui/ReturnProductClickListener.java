/*
 * Opens the returns screen for one product of the detail order. It stores the product in the
 * static HJ_OrderDetailReturnsActivity.tempProducts before starting that activity, and passes the
 * static tempOrder's id under ORDER_ID.
 */
package com.brirerel.gmqsc.ui;

import android.os.Bundle;
import android.view.View;

import com.brirerel.gmqsc.domain.Order;

class ReturnProductClickListener implements View.OnClickListener {
    final OrderDetailProductAdapter adapter;
    final Order.ProductsBean product;
    ReturnProductClickListener(OrderDetailProductAdapter adapter, Order.ProductsBean product){
        this.adapter = adapter;
        this.product = product;
    }
    @Override
    public void onClick(View view) {
        HJ_OrderDetailReturnsActivity.tempProducts = this.product;
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_ID", HJ_OrderDetailActivity.tempOrder.getId());
        adapter.activity.startCOActivity(HJ_OrderDetailReturnsActivity.class, bundle);
    }
}
