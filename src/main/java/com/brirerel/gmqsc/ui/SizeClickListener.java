/*
 * Toggles the size choice on the add-to-cart panel in the same way as the color buttons. Tapping
 * the current size clears selectSize, tapping another selects it, and setSkusValue then runs.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.R;

class SizeClickListener implements View.OnClickListener{
    final HJ_AddShoppingCart cart;

    SizeClickListener(HJ_AddShoppingCart cart)
    {
        this.cart = cart;
    }

    public void onClick(View view)
    {
        // Every size button is reset first, so at most one is highlighted.
        for (int i=0;i<cart.llSize.getChildCount();i++){
            cart.llSize.getChildAt(i).setBackgroundResource(R.drawable.btn_white_normal);
        }
        // Each size button's tag carries its size value, so every size button needs a non-null
        // tag.
        if (cart.selectSize.equals(view.getTag().toString()))
        {
            cart.selectSize ="";
            view.setBackgroundResource(R.drawable.btn_white_normal);
        } else
        {
            cart.selectSize =view.getTag().toString();
            view.setBackgroundResource(R.drawable.btn_orange_normal);
        }
        cart.setSkusValue();
    }
}
