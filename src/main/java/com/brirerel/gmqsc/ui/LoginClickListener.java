/*
 * Reads the login user name and password and shows a toast for the first empty one. Otherwise it
 * shows the progress dialog and sends i_UserLogin with both values.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * Validates the login form and sends the login request.
 */
class LoginClickListener implements View.OnClickListener {
    final HJ_LoginActivity activity;

    LoginClickListener(HJ_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike the password-reset forms, these values are not trimmed before the check or the
        // request.
        String userName = activity.edtUserName.getText().toString();
        String passWord = activity.edtPassWord.getText().toString();
        if (ViewUtil.isStrEmpty(userName)) {
            ViewUtil.showToast("请先输入用户名!", false);
        } else if (ViewUtil.isStrEmpty(passWord)) {
            ViewUtil.showToast("请先输入密码!", false);
        } else {
            activity.showProgressDialog();
            activity.sendToBackgroud(OperateCode.i_UserLogin, userName, passWord);
        }
    }
}
