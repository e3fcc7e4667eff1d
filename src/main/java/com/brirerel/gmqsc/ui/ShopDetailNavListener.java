/*
 * Opens HJ_ShopDetailActivity for the clicked product, passing its product id as text under the
 * ShopID key through the detail activity's startCOActivity.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Order;

class ShopDetailNavListener implements View.OnClickListener {
    final OrderDetailProductAdapter adapter;
    final Order.ProductsBean product;
    ShopDetailNavListener(OrderDetailProductAdapter adapter, Order.ProductsBean product){
        this.adapter = adapter;
        this.product = product;
    }
    @Override
    public void onClick(View view) {
        adapter.activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", String.valueOf(product.getProductId()));
    }
}
