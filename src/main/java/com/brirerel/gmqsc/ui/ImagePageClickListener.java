/*
 * Opens a tapped carousel slide full screen. It starts ZoomImageViewActivity without a transition
 * animation and passes the slide's image as IMAGE_URL.
 */
package com.brirerel.gmqsc.ui;

import android.content.Intent;
import android.view.View;

import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.ImageCycleView;

class ImagePageClickListener implements ImageCycleView.OnPageClickListener {

    final HJ_ShopDetailActivity activity;

    ImagePageClickListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
        // A slide with an empty value is ignored; value is read with toString, so it must not be
        // null.
        if (!ViewUtil.isStrEmpty(imageInfo.value.toString()))
        {
            Intent intent = new Intent(activity, ZoomImageViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("IMAGE_URL", imageInfo.image.toString());
            activity.startActivity(intent);
        }
    }
}
