/*
 * Opens the Meiqia customer chat from the product detail screen. The SDK's intent builder produces
 * the launch intent, which the activity starts.
 */
package com.brirerel.gmqsc.ui;

import android.content.Intent;
import android.view.View;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

class MeiqiaChatListener implements View.OnClickListener {

    final HJ_ShopDetailActivity activity;

    MeiqiaChatListener(HJ_ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new MQIntentBuilder(activity).build();
        activity.startActivity(intent);
    }
}
