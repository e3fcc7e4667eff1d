/*
 * Starts HJ_RegisterAgreementActivity from the login page with no extras.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

/**
 * Opens the registration agreement page.
 */
class RegisterAgreementClickListener implements View.OnClickListener {
    final HJ_LoginActivity activity;

    RegisterAgreementClickListener(HJ_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startCOActivity(HJ_RegisterAgreementActivity.class);
    }
}
