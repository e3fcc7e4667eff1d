/*
 * Negative-button handler of the order-list close dialog; it only cancels the dialog, so no close
 * request is sent.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

class CloseOrderCancelListener implements DialogInterface.OnClickListener {
    final CloseOrderClickListener closeOrderClick;
    CloseOrderCancelListener(CloseOrderClickListener closeOrderClick){
        this.closeOrderClick = closeOrderClick;
    }
    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
