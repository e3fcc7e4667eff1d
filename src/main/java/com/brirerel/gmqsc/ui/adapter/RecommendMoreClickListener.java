/*
 * Opens the shop list for a recommendation row's "more" link, passing the text after the first '='
 * as TYPE_STRING.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.view.View;

import com.brirerel.gmqsc.ui.HJ_ShopListActivity;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;

class RecommendMoreClickListener implements View.OnClickListener
{
    final MainRecommendAdapter adapter;

    final int position;

    RecommendMoreClickListener(MainRecommendAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        String moreLink = adapter.getData(position).getLinkUrl();
        String shopType = "";
        // An empty link sends an empty type; a link with no '=' is passed whole, since indexOf
        // returns -1.
        if (!ViewUtil.isStrEmpty(moreLink))
        {
            shopType = moreLink.substring(moreLink.indexOf("=") + 1, moreLink.length());
        }
        BaseActivity.currentActivity.startCOActivity(HJ_ShopListActivity.class, "TYPE_STRING", shopType);
    }
}
