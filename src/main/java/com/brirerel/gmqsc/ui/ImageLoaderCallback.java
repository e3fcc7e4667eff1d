/*
 * Supplies the image carousel with one new ImageView per slide, filled asynchronously by Glide
 * from the slide's image value.
 */
package com.brirerel.gmqsc.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.view.ImageCycleView;
import com.mg.core.base.BaseActivity;

class ImageLoaderCallback implements ImageCycleView.LoadImageCallBack {

    final HJ_ShopDetailActivity activity;

    @Override
    public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
        ImageView view = new ImageView(BaseActivity.currentActivity);
        // Glide shows a thumbnail at one tenth of full size until the full image arrives; the load
        // is tied to the current activity.
        Glide.with(BaseActivity.currentActivity).load(imageInfo.image.toString()).thumbnail(0.1f).into(view);
        return view;
    }

    ImageLoaderCallback(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }
}
