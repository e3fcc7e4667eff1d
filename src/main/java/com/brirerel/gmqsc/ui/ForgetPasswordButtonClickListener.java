/*
 * Starts HJ_ForgetPasswordActivity from the login page, doing the same as
 * ForgetPasswordClickListener.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

/**
 * Opens the forget password page.
 */
class ForgetPasswordButtonClickListener implements View.OnClickListener {
    final HJ_LoginActivity activity;

    ForgetPasswordButtonClickListener(HJ_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startCOActivity(HJ_ForgetPasswordActivity.class);
    }
}
