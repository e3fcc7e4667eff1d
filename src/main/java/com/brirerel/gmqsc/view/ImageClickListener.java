/*
 * Forwards a click on one cycle-view page, together with that page's ImageInfo, to the
 * ImageCycleView's page-click listener.
 */
package com.brirerel.gmqsc.view;

import android.view.View;

class ImageClickListener implements View.OnClickListener {


    final ImageCycleView.ImagePagerAdapter pagerAdapter;
    final ImageCycleView.ImageInfo info;

    ImageClickListener(ImageCycleView.ImagePagerAdapter adapter, ImageCycleView.ImageInfo info) {
        this.pagerAdapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after the page was built still applies;
        // with none set, the click is dropped.
        if (pagerAdapter.imageCycleView.mOnPageClickListener != null) {
            pagerAdapter.imageCycleView.mOnPageClickListener.onClick(v, info);
        }
    }
}
