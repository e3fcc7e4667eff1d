/*
 * Opens HJ_ShopDetailActivity, passing the favorite's ID as a string extra under the "ShopID" key.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Favorite;

/**
 * Opens the shop page for one favorite item.
 */
class FavoriteItemClickListener implements View.OnClickListener {
    final FavoriteListAdapter adapter;
    final Favorite favorite;

    FavoriteItemClickListener(FavoriteListAdapter adapter, Favorite favorite) {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.startCOActivity(HJ_ShopDetailActivity.class, "ShopID", String.valueOf(favorite.getId()));
    }
}
