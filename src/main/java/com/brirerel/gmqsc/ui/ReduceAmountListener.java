/*
 * Lowers the add-to-cart amount by one on tap, dropping to 0 once at or below the minimum buy
 * count, then shows the value and calls setSkusValue.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class ReduceAmountListener implements View.OnClickListener {

    final HJ_AddShoppingCart cart;

    ReduceAmountListener(HJ_AddShoppingCart cart)
    {
        this.cart = cart;
    }

    public void onClick(View view)
    {
        // Example with minimum 3: 5 becomes 4 and 3 becomes 0, so counts of 1 or 2 are never
        // produced here.
        if (cart.amount>cart.minBuyCount)
        {
            cart.amount--;
        }else{
            cart.amount=0;
        }
        cart.edtAmount.setText(String.valueOf(cart.amount));
        cart.setSkusValue();
    }
}
