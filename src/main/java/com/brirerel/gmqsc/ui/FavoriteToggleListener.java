/*
 * Toggles the product's favorite state. With a progress dialog showing, it sends a delete request
 * when the activity marks the product favorite and a create request otherwise. Both requests are
 * keyed by shopId.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.mg.core.net.OperateCode;

class FavoriteToggleListener implements View.OnClickListener {

    final HJ_ShopDetailActivity activity;

    FavoriteToggleListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgressDialog();
        if(activity.isFavorite)
        {
            activity.sendToBackgroud(OperateCode.i_setDeleteFavorit, activity.shopId);
        }
        else
        {
            activity.sendToBackgroud(OperateCode.i_setCreateFavorit, activity.shopId);
        }
    }
}
