/*
 * Creates a new image view for each top banner page and starts Glide loading the page's image into
 * it, with a tenth-size thumbnail first. The view is returned at once while Glide loads
 * asynchronously.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.view.ImageCycleView;
import com.mg.core.base.BaseActivity;

class TopAdImageLoader implements ImageCycleView.LoadImageCallBack
{
    final MainTopAdAdapter adapter;

    TopAdImageLoader(MainTopAdAdapter adapter)
    {
        this.adapter = adapter;
    }

    public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo)
    {
        ImageView imageView = new ImageView(BaseActivity.currentActivity);
        Glide.with(BaseActivity.currentActivity)
                .load(imageInfo.image.toString())
                .thumbnail(0.1f)
                .into(imageView);
        return imageView;
    }
}
