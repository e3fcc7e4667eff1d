/*
 * Requests an SMS code for password reset after checking the trimmed phone number and image
 * verification code in turn. The first failure shows a toast and stops.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.domain.SMSVerify;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.net.OperateCode;

/**
 * Validates the form and sends the SMS code for password reset.
 */
class SendSmsCodeClickListener implements View.OnClickListener {
    final HJ_ForgetPasswordActivity activity;

    SendSmsCodeClickListener(HJ_ForgetPasswordActivity activity) {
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
            String verificationCode = activity.edtVerificationCode.getText().toString().trim();
            if (ViewUtil.isStrEmpty(verificationCode)) {
                ViewUtil.showToast("请先输入图片验证码!", false);
            } else {
                // Before sending, the code button is greyed and disabled. UserData records
                // ViewUtil.AddTimeforNow(), and a new timer is stored in activity.time.
                activity.btnPhoneCode.setBackgroundResource(R.drawable.btn_noselect_normal);
                activity.btnPhoneCode.setEnabled(false);
                UserData.setGetYZMDateTime(ViewUtil.AddTimeforNow());
                // The timer runs for 99 * 1000 = 99000 ms and ticks every 1000 ms, which gives a
                // countdown of about 99 seconds.
                activity.time = activity.new CodeCountDownTimer(99 * 1000, 1000);
                activity.time.start();
                // The JSON carries the phone, the image code and sessionId, which is the same
                // session used to load the verification image.
                SMSVerify smsVerify = new SMSVerify();
                smsVerify.setPhone(phoneNumber);
                smsVerify.setImageCode(verificationCode);
                smsVerify.setSessionId(activity.sessionId);
                String data = ViewUtil.getObjectToJson(smsVerify);
                activity.showProgressDialog();
                activity.sendToBackgroud(OperateCode.i_setSMSVerify, data);
            }
        }
    }
}
