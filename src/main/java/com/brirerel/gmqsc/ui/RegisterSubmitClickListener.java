/*
 * Validates the registration form and submits it as JSON to the background. The checks run in a
 * fixed order and stop at the first failing field with a toast: phone present, phone accepted by
 * isMobileNO, SMS code present, name present, region present. Only when all of them pass is a
 * Register built, the progress dialog shown and i_setRegister sent.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Register;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

class RegisterSubmitClickListener implements View.OnClickListener {
    final HJ_RegisterActivity activity;

    RegisterSubmitClickListener(HJ_RegisterActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.edtPhone.getText().toString().trim();
        if (ViewUtil.isStrEmpty(phone)) {
            ViewUtil.showToast("请先输入手机号码!",false);
        } else {
            // Only a non-empty phone reaches isMobileNO, so the two phone toasts never appear
            // together.
            if (!ViewUtil.isMobileNO(phone)) {
                ViewUtil.showToast("请输入正确的手机号码!",false);
            } else {
                String phoneCode= activity.edtPhoneCode.getText().toString().trim();
                if (ViewUtil.isStrEmpty(phoneCode)) {
                    ViewUtil.showToast("请先输入短信验证码!",false);
                } else {
                    String name = activity.edtName.getText().toString().trim();
                    if (ViewUtil.isStrEmpty(name)) {
                        ViewUtil.showToast("请先输入姓名!",false);
                    } else {
                        // The region is read from a TextView rather than an edit field, and like
                        // the other fields it must be non-empty.
                        String storeArea = activity.tvStoreArea.getText().toString().trim();
                        if (ViewUtil.isStrEmpty(storeArea)) {
                            ViewUtil.showToast("请先选择地区!",false);
                        } else {
                            // The invite code is optional and is sent even when empty.
                            String inviteCode = activity.edtInviteCode.getText().toString().trim();
                            Register register = new Register();
                            register.setTel(phone);
                            register.setVerifyCode(phoneCode);
                            register.setInviteCode(inviteCode);
                            register.setName(name);
                            register.setStoreArea(storeArea);

                            activity.showProgressDialog();
                            String json = ViewUtil.getObjectToJson(register);
                            activity.sendToBackgroud(OperateCode.i_setRegister, json);
                        }
                    }
                }
            }
        }
    }
}
