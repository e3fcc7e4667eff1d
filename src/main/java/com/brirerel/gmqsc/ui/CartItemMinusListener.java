/*
 * On click, lowers a cart item's buy count, shows the new count, copies it into the owner cart's
 * list at the same position, then has the cart recompute its total price.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.gmqsc.domain.OrderCartAll;

class CartItemMinusListener implements View.OnClickListener {
    final OrderCartAll.CartItem cartItem;
    final TextView countView;
    final CartItemAdapter owner;
    final int position;
    CartItemMinusListener(CartItemAdapter owner, OrderCartAll.CartItem cartItem, TextView countView, int position){
        this.owner = owner;
        this.cartItem = cartItem;
        this.countView = countView;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        int countInt = cartItem.getBuyCount();
        // At or below the cart's minimum, the count drops straight to 0 rather than one step: with
        // a minimum of 2, a count of 3 becomes 2, but a count of 2 becomes 0.
        if (countInt > owner.cart.minBuyCount) {
            countInt--;
        }else{
            countInt = 0;
        }
        cartItem.setBuyCount(countInt);
        countView.setText(String.valueOf(countInt));
        owner.cart.orderCartList.get(position).setBuyCount(countInt);
        owner.cart.initSumPrice();
    }
}
