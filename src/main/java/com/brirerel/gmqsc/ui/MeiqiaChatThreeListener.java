/*
 * Opens the Meiqia customer chat from MainThreeActivity. The SDK's intent builder produces the
 * launch intent, which that activity starts.
 */
package com.brirerel.gmqsc.ui;

import android.content.Intent;
import android.view.View;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

class MeiqiaChatThreeListener implements View.OnClickListener {

    final MainThreeActivity activity;

    MeiqiaChatThreeListener(MainThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new MQIntentBuilder(activity).build();
        activity.startActivity(intent);
    }
}
