/*
 * Negative-button handler of the detail screen's close-order dialog; it only cancels the dialog,
 * so no close request is sent.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

class DetailCloseOrderCancelListener implements DialogInterface.OnClickListener {
    final DetailCloseOrderClickListener closeOrderClick;
    DetailCloseOrderCancelListener(DetailCloseOrderClickListener closeOrderClick){
        this.closeOrderClick = closeOrderClick;
    }
    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
