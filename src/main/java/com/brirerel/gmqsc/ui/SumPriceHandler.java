package com.brirerel.gmqsc.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Any message, whatever its what, recomputes the cart total on this handler's thread.
 */
class SumPriceHandler extends Handler {
    final MainTwoActivity activity;

    SumPriceHandler(MainTwoActivity paramMainTwoActivity)
    {
        this.activity = paramMainTwoActivity;
    }

    public void handleMessage(Message param)
    {
        super.handleMessage(param);
        this.activity.initSumPrice();
    }
}
