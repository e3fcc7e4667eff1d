package com.brirerel.gmqsc.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Any message opens the login screen and finishes the welcome screen so Back does not return to
 * it.
 */
class LoginRedirectHandler extends Handler {
    final WelcomeActivity activity;

    LoginRedirectHandler(WelcomeActivity paramWelcomeActivity)
    {
        this.activity = paramWelcomeActivity;
    }

    public void handleMessage(Message param)
    {
        super.handleMessage(param);
        this.activity.startCOActivity(HJ_LoginActivity.class);
        this.activity.finish();
    }
}
