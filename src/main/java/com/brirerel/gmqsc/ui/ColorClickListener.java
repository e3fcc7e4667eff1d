/*
 * Toggles the color choice on the add-to-cart panel. Tapping the chosen color clears it, tapping
 * another selects it, and either way setSkusValue runs with the new selection.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.R;

class ColorClickListener implements View.OnClickListener {
    final HJ_AddShoppingCart cart;

    ColorClickListener(HJ_AddShoppingCart cart)
    {
        this.cart = cart;
    }

    public void onClick(View view)
    {
        // All color buttons are reset first, so at most one stays highlighted.
        for (int i=0;i<cart.llColor.getChildCount();i++){
            cart.llColor.getChildAt(i).setBackgroundResource(R.drawable.btn_white_normal);
        }
        // Each button's tag holds its color value, so every color button needs a non-null tag.
        if (cart.selectColor.equals(view.getTag().toString()))
        {
            cart.selectColor ="";
            view.setBackgroundResource(R.drawable.btn_white_normal);
        } else
        {
            cart.selectColor =view.getTag().toString();
            view.setBackgroundResource(R.drawable.btn_orange_normal);
        }
        cart.setSkusValue();
    }
}
