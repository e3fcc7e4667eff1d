/*
 * On any message, sends an app-wide broadcast with action SonActivityToMainActivity and the extra
 * TYPE set to two. GoMainClickListener posts this message with a delay.
 */
package com.brirerel.gmqsc.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mg.core.base.BaseApp;

class MainBroadcastHandler extends Handler {
    final GoMainClickListener listener;

    MainBroadcastHandler(GoMainClickListener listener)
    {
        this.listener = listener;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        Intent intent = new Intent("SonActivityToMainActivity");
        intent.putExtra("TYPE", "two");
        // The application context is used, so sending does not depend on the screen that posted
        // the message.
        BaseApp.AppContext.sendBroadcast(intent);
    }
}
