/*
 * Cancel-button handler for the logout confirmation built by MenuItemClickListener; it dismisses
 * the dialog and leaves the stored login untouched.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

class MenuDialogCancelListener implements DialogInterface.OnClickListener {

    final MenuItemClickListener listener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    MenuDialogCancelListener(MenuItemClickListener listener) {
        this.listener = listener;
    }
}
