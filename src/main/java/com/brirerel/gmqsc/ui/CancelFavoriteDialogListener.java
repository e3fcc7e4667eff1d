/*
 * Negative-button handler of the favorite-cancel dialog. It only cancels the dialog, so no request
 * is sent.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

/**
 * Cancels the favorite cancel confirmation dialog.
 */
class CancelFavoriteDialogListener implements DialogInterface.OnClickListener {
    final FavoriteDeleteClickListener parent;

    CancelFavoriteDialogListener(FavoriteDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
