/*
 * Saves the cart with setShopCartJson(true) and opens MainActivity. After 300 ms,
 * MainBroadcastHandler sends the SonActivityToMainActivity broadcast.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class GoMainClickListener implements View.OnClickListener {
    final HJ_AddShoppingCart cart;

    GoMainClickListener(HJ_AddShoppingCart cart)
    {
        this.cart = cart;
    }

    public void onClick(View view)
    {
        cart.setShopCartJson(true);
        cart.startCOActivity(MainActivity.class);
        new MainBroadcastHandler(this).sendEmptyMessageDelayed(1, 300L);
    }
}
