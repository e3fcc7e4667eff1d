/*
 * Positive-button handler of the favorite-cancel dialog. It reaches the adapter's activity through
 * the parent click listener, then sends i_setFavoriteState with the temp user's ID and the
 * favorite ID as a string.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

import com.brirerel.gmqsc.data.UserData;
import com.mg.core.net.OperateCode;

/**
 * Sends the favorite cancel request.
 */
class CancelFavoriteConfirmListener implements DialogInterface.OnClickListener {
    final FavoriteDeleteClickListener parent;

    CancelFavoriteConfirmListener(FavoriteDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String userID = UserData.getTempUser().getId();
        parent.adapter.activity.sendToBackgroud(OperateCode.i_setFavoriteState, userID, String.valueOf(parent.favorite.getId()));
    }
}
