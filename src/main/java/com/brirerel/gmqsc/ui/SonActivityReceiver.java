/*
 * Receives the SonActivityToMainActivity broadcast and switches MainActivity's layout based on the
 * TYPE extra. "five" maps to 5, "three" to 3 and "two" to 2; other values are ignored.
 */
package com.brirerel.gmqsc.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SonActivityReceiver extends BroadcastReceiver {

    final MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Putting the constant first means an intent with no action is simply skipped.
        if("SonActivityToMainActivity".equals(intent.getAction())) {
            String type = intent.getStringExtra("TYPE");
            if(type.equals("five"))
                activity.loadLinearLayout(5);
            else if(type.equals("three"))
                activity.loadLinearLayout(3);
            else if(type.equals("two"))
                activity.loadLinearLayout(2);
        }
    }

    SonActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }
}
