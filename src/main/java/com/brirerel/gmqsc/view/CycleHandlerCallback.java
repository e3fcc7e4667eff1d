/*
 * Drives the automatic slide of ImageCycleView's pager: each message moves one page forward and
 * schedules the next one after mCycleDelayed, so a single message starts a repeating loop.
 */
package com.brirerel.gmqsc.view;

import android.os.Handler;
import android.os.Message;

class CycleHandlerCallback implements Handler.Callback {


    final ImageCycleView imageCycleView;

    CycleHandlerCallback(ImageCycleView imageCycleView) {
        this.imageCycleView = imageCycleView;
    }


    @Override
    public boolean handleMessage(Message msg) {

        // With no pager nothing is rescheduled, and the loop ends.
        if (imageCycleView.mViewPager != null) {
            imageCycleView.mViewPager.setCurrentItem(imageCycleView.mViewPager.getCurrentItem() + 1);
            imageCycleView.handler.sendEmptyMessageDelayed(0, imageCycleView.mCycleDelayed);
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
