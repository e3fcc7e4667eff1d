/*
 * Opens the shop detail screen for a grid cell. It reads the item at the stored position from the
 * item adapter and passes its numeric id as a string ShopID extra.
 */
package com.brirerel.gmqsc.ui.adapter;

import android.view.View;

import com.brirerel.gmqsc.domain.MainRecommend;
import com.brirerel.gmqsc.ui.HJ_ShopDetailActivity;
import com.mg.core.base.BaseActivity;

class ShopItemClickListener implements View.OnClickListener
{
    final ShopItemAdapter adapter;
    
    final int position;
    
    ShopItemClickListener(ShopItemAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }
    
    public void onClick(View view)
    {
        BaseActivity.currentActivity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", String.valueOf(((MainRecommend.Items) this.adapter.getItem(this.position)).getId()));
    }
}
