/*
 * Opens the detail screen for the product at the captured list position. It passes the product's
 * id as text under ShopID, e.g. id 305 becomes "305".
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.ShopDetail;

class ShopItemClickListener implements View.OnClickListener {

    final ShopListAdapter adapter;

    final int position;

    ShopItemClickListener(ShopListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", String.valueOf(((ShopDetail)adapter.getItem(position)).getId()));
    }
}
