/*
 * Requests an SMS verification code after checking the phone number and the image code. When both
 * pass, it disables and restyles the send button, records a time through UserData and starts a
 * countdown, then sends the phone, image code and session id as JSON via i_setSMSVerify.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.domain.SMSVerify;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

class SendSmsClickListener implements View.OnClickListener {
    final HJ_RegisterActivity activity;
    SendSmsClickListener(HJ_RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.edtPhone.getText().toString().trim();
        if (ViewUtil.isStrEmpty(phone)){
            ViewUtil.showToast("请先输入手机号码!",false);
        } else {
            if (!ViewUtil.isMobileNO(phone)) {
                ViewUtil.showToast("请输入正确的手机号码!",false);
            } else {
                String vCode=activity.edtVerificationCode.getText().toString().trim();
                if (ViewUtil.isStrEmpty(vCode)) {
                    ViewUtil.showToast("请先输入图片验证码!",false);
                } else {
                    // The button is disabled and the timer started before the request goes out, so
                    // further taps cannot send another request while the countdown runs.
                    activity.btnPhoneCode.setBackgroundResource(R.drawable.btn_noselect_normal);
                    activity.btnPhoneCode.setEnabled(false);
                    UserData.setGetYZMDateTime(ViewUtil.AddTimeforNow());
                    // 99000 ms in total with a 1000 ms interval gives a 99-second countdown that
                    // ticks once per second.
                    activity.time = activity.new CodeCountDownTimer(99000L, 1000L);
                    activity.time.start();
                    SMSVerify smsVerify=new SMSVerify();
                    smsVerify.setPhone(phone);
                    smsVerify.setImageCode(vCode);
                    smsVerify.setSessionId(activity.sessionId);
                    String json = ViewUtil.getObjectToJson(smsVerify);
                    activity.showProgressDialog();
                    activity.sendToBackgroud(OperateCode.i_setSMSVerify, json);
                }
            }
        }
    }
}
