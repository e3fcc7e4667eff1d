/*
 * Removes one cart row when tapped, using the position captured when the row was bound.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class CartItemRemoveListener implements View.OnClickListener {

    final CartItemAdapter cartItemAdapter;

    final int position;

    CartItemRemoveListener(CartItemAdapter cartItemAdapter, int position) {
        this.cartItemAdapter = cartItemAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list shrinks first, so the refresh, the saved cart JSON and the recomputed total all
        // see the list without the item.
        cartItemAdapter.cart.orderCartList.remove(position);
        cartItemAdapter.cart.commonAdapter.notifyDataSetChanged();
        cartItemAdapter.cart.setShopCartJson(true);
        cartItemAdapter.cart.initSumPrice();
    }
}
