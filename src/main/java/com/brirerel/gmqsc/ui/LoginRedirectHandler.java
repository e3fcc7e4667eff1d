/*
 * On any message, opens the login screen and finishes the welcome activity, so the welcome screen
 * leaves the back stack.
 */
package com.brirerel.gmqsc.ui;

import android.os.Handler;
import android.os.Message;

class LoginRedirectHandler extends Handler {
    final WelcomeActivity activity;

    LoginRedirectHandler(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        this.activity.startCOActivity(HJ_LoginActivity.class);
        this.activity.finish();
    }
}
