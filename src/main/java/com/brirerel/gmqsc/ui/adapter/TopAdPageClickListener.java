/*
 * Opens the shop detail screen for a tapped top banner. It passes the page's stored value, the
 * link text after '=' set by the banner adapter, as ShopID, and skips empty values.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.view.View;

import com.brirerel.gmqsc.ui.HJ_ShopDetailActivity;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.ImageCycleView;
import com.mg.core.base.BaseActivity;

class TopAdPageClickListener implements ImageCycleView.OnPageClickListener
{
    final MainTopAdAdapter adapter;

    TopAdPageClickListener(MainTopAdAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view, ImageCycleView.ImageInfo imageInfo)
    {
        if (!ViewUtil.isStrEmpty(imageInfo.value.toString()))
        {
            BaseActivity.currentActivity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", imageInfo.value.toString());
        }
    }
}
