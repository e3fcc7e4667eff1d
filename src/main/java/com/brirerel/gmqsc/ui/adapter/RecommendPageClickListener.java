/*
 * Routes a tap on a recommendation slide by its stored link. Links containing "details" open shop
 * detail with the text after '=' as ShopID; others open the shop list with it as TYPE_STRING.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.view.View;

import com.brirerel.gmqsc.ui.HJ_ShopDetailActivity;
import com.brirerel.gmqsc.ui.HJ_ShopListActivity;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.ImageCycleView;
import com.mg.core.base.BaseActivity;

class RecommendPageClickListener implements ImageCycleView.OnPageClickListener
{
    final MainRecommendAdapter adapter;

    RecommendPageClickListener(MainRecommendAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view, ImageCycleView.ImageInfo imageInfo)
    {
        // Slides with an empty link do nothing. For example "page/details?id=5" opens detail for
        // "5", while "list?type=3" opens the list for "3".
        if (!ViewUtil.isStrEmpty(imageInfo.value.toString()))
        {
            String link = imageInfo.value.toString();
            String shopId = link.substring(link.indexOf("=") + 1, link.length());
            if (imageInfo.value.toString().indexOf("details") > -1)
            {
                BaseActivity.currentActivity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", shopId);
            } else {
                BaseActivity.currentActivity.startCOActivity(HJ_ShopListActivity.class, "TYPE_STRING", shopId);
            }
        }
    }
}
