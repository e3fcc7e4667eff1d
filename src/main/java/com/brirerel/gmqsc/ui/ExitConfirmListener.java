/*
 * Confirm-button handler for the exit dialog: it stops the background HttpService, then calls the
 * app's exit routine.
 */
package com.brirerel.gmqsc.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.mg.core.base.BaseApp;
import com.mg.core.net.HttpService;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent names HttpService by class, which is all stopService needs to find the
        // running service.
        Intent intent = new Intent(BaseApp.AppContext, HttpService.class);
        activity.stopService(intent);
        BaseApp.getInstance().exit();
    }
}
