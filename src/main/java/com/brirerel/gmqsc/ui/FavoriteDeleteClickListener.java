/*
 * Shows a confirmation AlertDialog. Its negative button cancels through
 * CancelFavoriteDialogListener, and its positive button sends the request through
 * CancelFavoriteConfirmListener. Both read adapter and favorite from this object.
 */
package com.brirerel.gmqsc.ui;

import android.app.AlertDialog;
import android.view.View;

import com.brirerel.gmqsc.domain.Favorite;
import com.mg.core.base.BaseActivity;

/**
 * Confirms before canceling a favorite item.
 */
class FavoriteDeleteClickListener implements View.OnClickListener {
    final FavoriteListAdapter adapter;
    final Favorite favorite;

    FavoriteDeleteClickListener(FavoriteListAdapter adapter, Favorite favorite) {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view) {
        // The dialog uses BaseActivity.currentActivity as its context, not the adapter's activity.
        new AlertDialog.Builder(BaseActivity.currentActivity)
                .setTitle("提示")
                .setMessage("取消收藏吗？")
                .setNegativeButton("取消", new CancelFavoriteDialogListener(this))
                .setPositiveButton("确定", new CancelFavoriteConfirmListener(this)).show();
    }
}
