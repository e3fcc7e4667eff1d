/*
 * Validates the change-password form and, if it passes, sends the old and new passwords to the
 * background as JSON. The checks run in a fixed order and stop at the first failure with a toast:
 * old password present, new password present, new length 5 to 20, confirmation present,
 * confirmation equal to the new password.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.google.gson.Gson;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

class ChangePasswordClickListener implements View.OnClickListener {
    final HJ_SafeActivity activity;
    ChangePasswordClickListener(HJ_SafeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        String oldPass=activity.edtOldPassword.getText().toString().trim();
        if (ViewUtil.isStrEmpty(oldPass)){
            ViewUtil.showToast("请先输入原密码!",false);
        } else {
            String newPass=activity.edtNewPassword.getText().toString().trim();
            if (ViewUtil.isStrEmpty(newPass)){
                ViewUtil.showToast("请先输入新密码!", false);
            } else {
                // Length is counted after trim, so surrounding spaces are not counted and a
                // 4-character entry fails here.
                if (newPass.length()>=5&&newPass.length()<=20){
                    String cnewPass=activity.edtCNewPassword.getText().toString().trim();
                    if (ViewUtil.isStrEmpty(cnewPass)){
                        ViewUtil.showToast("请先再次输入新密码!", false);
                    } else {
                        if (newPass.equals(cnewPass)){
                            Gson gson = new Gson();
                            // PasswordBean is an inner class of the activity, so it is created
                            // through the activity instance.
                            HJ_SafeActivity.PasswordBean onePass = activity.new PasswordBean();
                            onePass.setPassword(oldPass);
                            onePass.setNewPassword(newPass);
                            String json = gson.toJson(onePass);
                            activity.showProgressDialog();
                            activity.sendToBackgroud(OperateCode.i_setPassword, json);
                        } else {
                            ViewUtil.showToast("两次新密码输入不一致,请检查!", false);
                        }
                    }
                }else {
                    ViewUtil.showToast("密码为5至20位, 不能包含空白字符", false);
                }
            }
        }
    }
}
