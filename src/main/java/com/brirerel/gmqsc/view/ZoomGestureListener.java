/*
 * Turns gestures on ZoomImageView into actions: a double tap steps the zoom through fixed levels
 * around the tap point, and a confirmed single tap notifies the view's callback.
 */
package com.brirerel.gmqsc.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.mg.core.colog.COLog;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {


    final ZoomImageView view;

    ZoomGestureListener(ZoomImageView view) {
        this.view = view;
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {

        // Every branch sets isAutoScale, and double taps are ignored while it is true, so only one
        // zoom animation runs at a time.
        if (!view.isAutoScale) {

            float x = e.getX();
            float y = e.getY();
            COLog.d("双击一次");

            // A scale of 1.5 goes to 2, 3 goes to 4, and 4 or more returns to initScale; each
            // runnable starts after 16 ms.
            if (view.getScale() < 2.0f) {
                view.postDelayed(view.new AutoScaleRunnable(2.0f, x, y), 16);
                view.isAutoScale = true;
            } else if (view.getScale() >= 2.0f && view.getScale() < 4.0f) {
                view.postDelayed(view.new AutoScaleRunnable(4.0f, x, y), 16);
                view.isAutoScale = true;
            } else {
                view.postDelayed(view.new AutoScaleRunnable(view.initScale, x, y), 16);
                view.isAutoScale = true;
            }
        }

        return true;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // This runs only once the double-tap timeout passes with no second tap.
        COLog.d("单击一次");
        if (view.callBack != null) {

            view.callBack.complete("");
        }

        return false;
    }

}
