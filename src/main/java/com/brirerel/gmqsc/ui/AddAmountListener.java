/*
 * Handles the plus button of the add-to-cart panel by raising HJ_AddShoppingCart.amount by one,
 * jumping straight to minBuyCount when below it and capping at stock, then shows the value and
 * calls setSkusValue.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class AddAmountListener implements View.OnClickListener {
    final HJ_AddShoppingCart cart;

    AddAmountListener(HJ_AddShoppingCart cart)
    {
        this.cart = cart;
    }

    public void onClick(View view)
    {
        // Example with stock 10 and minBuyCount 3: amount 0 becomes 3, amount 5 becomes 6, and
        // amount 10 or more is set to 10.
        if (cart.amount<cart.stock)
        {
            if(cart.amount<cart.minBuyCount){
                cart.amount=cart.minBuyCount;
            }else{
                cart.amount++;
            }

        }else{
            cart.amount=cart.stock;
        }
        cart.edtAmount.setText(String.valueOf(cart.amount));
        cart.setSkusValue();
    }
}
