/*
 * Checks the trimmed phone, SMS code and new password in that order and shows a toast for the
 * first failure. The phone also fails if isMobileNO rejects it. When all pass, it builds a Forget
 * object, serializes it to JSON, shows the progress dialog and sends i_setForgetPassword.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * Validates the form and submits the password reset request.
 */
class ResetPasswordClickListener implements View.OnClickListener {
    final HJ_ForgetPasswordActivity activity;

    ResetPasswordClickListener(HJ_ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String phoneNumber = activity.edtPhone.getText().toString().trim();
        if (ViewUtil.isStrEmpty(phoneNumber)) {
            ViewUtil.showToast("请先输入手机号码!", false);
        } else if (!ViewUtil.isMobileNO(phoneNumber)) {
            ViewUtil.showToast("请输入正确的手机号码!", false);
        } else {
            // The later fields are read only after the phone number passes both checks.
            String verifyCode = activity.edtPhoneCode.getText().toString().trim();
            if (ViewUtil.isStrEmpty(verifyCode)) {
                ViewUtil.showToast("请先输入短信验证码!", false);
            } else {
                String newPassword = activity.edtNewPassword.getText().toString().trim();
                if (ViewUtil.isStrEmpty(newPassword)) {
                    ViewUtil.showToast("请先输入新密码!", false);
                } else {
                    // Forget is an inner class of the activity, so it is created through the
                    // activity instance.
                    HJ_ForgetPasswordActivity.Forget forget = activity.new Forget();
                    forget.setTel(phoneNumber);
                    forget.setVerifyCode(verifyCode);
                    forget.setPassword(newPassword);
                    String data = ViewUtil.getObjectToJson(forget);
                    activity.showProgressDialog();
                    activity.sendToBackgroud(OperateCode.i_setForgetPassword, data);
                }
            }
        }
    }
}
