/*
 * Moves from the registration agreement screen to the registration form by starting
 * HJ_RegisterActivity through startCOActivity on each tap.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class OpenRegisterClickListener implements View.OnClickListener {
    final HJ_RegisterAgreementActivity activity;
    OpenRegisterClickListener(HJ_RegisterAgreementActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCOActivity(HJ_RegisterActivity.class);
    }
}
