/*
 * Parses the amount field into HJ_AddShoppingCart.amount after every edit. The value is clamped to
 * stock and setButtonState is called, and 0 is put back when the field is emptied.
 */
package com.brirerel.gmqsc.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirerel.gmqsc.utils.ViewUtil;

/**
 * Keeps the typed amount within stock, and the add button in step with it.
 */
class AmountTextWatcher implements TextWatcher {
    final HJ_AddShoppingCart cart;

    AmountTextWatcher(HJ_AddShoppingCart cart)
    {
        this.cart = cart;
    }

    public void afterTextChanged(Editable s)
    {
        if (!ViewUtil.isStrEmpty(s.toString()))
        {
            // Integer.parseInt throws NumberFormatException for text outside int range or that is
            // not a whole number.
            cart.amount = Integer.parseInt(s.toString());
            if (cart.amount >cart.stock)
            {
                cart.amount =cart.stock;
                // Writing the clamped value fires afterTextChanged again, and the second pass
                // finds amount equal to stock and stops. Example: with stock 12, typing 15 leaves
                // 12 and shows a toast.
                cart.edtAmount.setText(String.valueOf(cart.amount));
                ViewUtil.showToast("输入的数量大于库存量!请重新输入",false);
            }
            cart.setButtonState();
        }else{
            // Setting 0 fires this watcher again, which then parses 0 and updates the button
            // state.
            cart.edtAmount.setText("0");
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
