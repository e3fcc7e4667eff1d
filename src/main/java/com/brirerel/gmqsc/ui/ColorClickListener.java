package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.R;

/**
 * Colour selection works as a toggle: at most one colour is highlighted.
 */
class ColorClickListener implements View.OnClickListener {
    final HJ_AddShoppingCart cart;

    ColorClickListener(HJ_AddShoppingCart paramHJ_AddShoppingCart)
    {
        this.cart = paramHJ_AddShoppingCart;
    }

    public void onClick(View param)
    {
        for (int i=0;i<cart.llColor.getChildCount();i++){
            cart.llColor.getChildAt(i).setBackgroundResource(R.drawable.btn_white_normal);
        }
        // Tapping the selected colour again clears it to the empty string.
        if (cart.selectColor.equals(param.getTag().toString()))
        {
            cart.selectColor ="";
            param.setBackgroundResource(R.drawable.btn_white_normal);
        } else
        {
            cart.selectColor =param.getTag().toString();
            param.setBackgroundResource(R.drawable.btn_orange_normal);
        }
        // Runs after every change so the SKU values follow the current selection.
        cart.setSkusValue();
    }
}
