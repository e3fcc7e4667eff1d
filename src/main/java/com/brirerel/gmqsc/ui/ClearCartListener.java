/*
 * Empties the whole cart on tap by clearing orderCartListAll and blanking the stored ShopCart
 * preference. It then recomputes the total and refreshes the list.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.utils.ViewUtil;

class ClearCartListener implements View.OnClickListener {
    final MainTwoActivity activity;

    ClearCartListener(MainTwoActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        ViewUtil.showToast("进货单已清空!",false);
        this.activity.orderCartListAll.clear();
        // Blanking the saved value keeps the stored cart in step with the emptied list.
        ViewUtil.setShardPString("ShopCart", "");
        this.activity.initSumPrice();
        this.activity.cartAdapter.notifyDataSetChanged();
    }
}
