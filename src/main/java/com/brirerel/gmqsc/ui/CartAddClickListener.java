/*
 * Increments a cart line's buy count when its plus button is tapped, keeping it within stock, then
 * pushes the new value to the item, its count view and the orderCartList entry at the same
 * position before the cart recomputes its total.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.gmqsc.domain.OrderCartAll;

class CartAddClickListener implements View.OnClickListener {
    final CartItemAdapter adapter;
    final OrderCartAll.CartItem cartItem;
    final TextView countView;
    final int position;

    CartAddClickListener(CartItemAdapter adapter, OrderCartAll.CartItem cartItem, TextView countView, int position) {
        this.adapter = adapter;
        this.cartItem = cartItem;
        this.countView = countView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int buyCount = cartItem.getBuyCount();
        int skuCount = cartItem.getSkus().getStock();
        // A count below the cart's minBuyCount jumps straight to that minimum instead of rising by
        // one; a count at or above stock is set to stock.
        if (buyCount < skuCount) {
            if (buyCount < adapter.cart.minBuyCount)
                buyCount = adapter.cart.minBuyCount;
            else
                buyCount++;
        } else {
            buyCount = skuCount;
        }
        cartItem.setBuyCount(buyCount);
        countView.setText(String.valueOf(buyCount));
        adapter.cart.orderCartList.get(position).setBuyCount(buyCount);
        adapter.cart.initSumPrice();
    }
}
