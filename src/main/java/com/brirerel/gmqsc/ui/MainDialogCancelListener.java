/*
 * Dialog button handler for a MainActivity dialog that only cancels the dialog, leaving the screen
 * as it was.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;

class MainDialogCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
