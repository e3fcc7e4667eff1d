/*
 * Closes the zoom image screen by calling its exit method when ZoomImageView reports completion.
 * The arguments passed in are ignored.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.view.ZoomImageView;

class ZoomCompleteCallback implements ZoomImageView.CallBack {
    final ZoomImageViewActivity activity;

    ZoomCompleteCallback(ZoomImageViewActivity activity)
    {
        this.activity = activity;
    }

    public void complete(Object... args)
    {
        this.activity.exit();
    }
}
