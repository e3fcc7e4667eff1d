/*
 * Recomputes the cart total on the main cart screen whenever it receives any message, so the total
 * can be refreshed from a posted or delayed message.
 */
package com.brirerel.gmqsc.ui;

import android.os.Handler;
import android.os.Message;

class SumPriceHandler extends Handler {
    final MainTwoActivity activity;

    SumPriceHandler(MainTwoActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        this.activity.initSumPrice();
    }
}
