/*
 * Implements the forgot-password screen, which resets a password in two stages: a captcha image
 * plus an SMS code, then the reset. initViews loads a captcha image tied to a freshly generated
 * sessionId, keeps the reset button disabled, and rebuilds the SMS countdown from the end time
 * stored in UserData. receiveRequest handles the SMS-send and reset results. A successful SMS send
 * locks the phone and captcha inputs and enables reset. A failed send cancels the countdown and
 * clears the stored end time. CodeCountDownTimer drives the SMS button's label and enabled state
 * while the lockout runs.
 */
package com.brirerel.gmqsc.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.util.Date;

/**
 * 忘记密码界面.
 */
public class HJ_ForgetPasswordActivity extends BaseActivity {
    EditText edtPhone;

    ImageView ivVerificationCode;

    EditText edtVerificationCode;

    EditText edtPhoneCode;

    Button btnPhoneCode;

    EditText edtNewPassword;

    private Button btnReset;

    /**
     * The countdown that locks the SMS button; it is created in initViews and cancelled in
     * receiveRequest when an SMS send fails.
     */
    CodeCountDownTimer time;

    /**
     * A new GUID for each time the screen is built, put into the captcha image URL as the
     * sessionId parameter.
     */
    String sessionId;

    /**
     * A plain holder for the verify code, phone number and new password, with getters and setters
     * and no other logic.
     */
    public class Forget {
        private String verifyCode;

        private String tel;

        private String password;

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.h_forget_password_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("忘记密码");
        mBottombar.setVisibility(View.GONE);
        edtPhone = (EditText) findViewById(R.id.edtPhone);
        ivVerificationCode = (ImageView) findViewById(R.id.ivVerificationCode);
        edtVerificationCode = (EditText) findViewById(R.id.edtVerificationCode);
        edtPhoneCode = (EditText) findViewById(R.id.edtPhoneCode);
        btnPhoneCode = (Button) findViewById(R.id.btnPhoneCode);
        edtNewPassword = (EditText) findViewById(R.id.edtNewPassword);
        btnReset = (Button) findViewById(R.id.btnReset);
        // Reset stays disabled until receiveRequest sees a successful i_setSMSVerify result.
        btnReset.setEnabled(false);
        btnReset.setBackgroundResource(R.drawable.btn_noselect_normal);
        sessionId = ViewUtil.getNewGUID();
        // Both memory and disk caching are turned off, and the t parameter carries the current UTC
        // time, so each load fetches a fresh captcha image rather than reusing an earlier one.
        Glide.with(currentActivity).load(InterfaceUitls.getImageUrl("/Shared/VerificationCode.ashx?sessionId="
                + sessionId + "&t=" + ViewUtil.getUTCTimeStr())).thumbnail(0.1f)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)// 不缓存到SD卡
                .into(ivVerificationCode);
        //创建定时器
        if (ViewUtil.isNotEmpty(UserData.getGetYZMDateTime())) {
            // The stored time is treated as the moment the lockout ends, so the difference is the
            // time remaining; for example, 30,000 ms still ahead starts a 30 s countdown right
            // away, while an end time already passed creates no timer.
            long difference = UserData.getGetYZMDateTime().getTime() - new Date().getTime();
            if (difference > 0) {
                time = new CodeCountDownTimer(difference, 1000);
                time.start();
            }
        } else {
            // With no stored end time, a 99 s timer is built but not started here.
            time = new CodeCountDownTimer(99000, 1000);
        }
    }

    @Override
    protected void initEvents() {
        ivVerificationCode.setOnClickListener(new RefreshVerificationCodeClickListener(this));
        btnPhoneCode.setOnClickListener(new SendSmsCodeClickListener(this));
        btnReset.setOnClickListener(new ResetPasswordClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        // The progress dialog is hidden before branching, whichever operation answered.
        hideProgressDialog();
        OperateCode operateCode = msg.getOperateCode();
        switch (operateCode) {
            case i_setSMSVerify:
                // Locking the phone and captcha inputs keeps them matching the values the SMS was
                // sent for, and only then is reset enabled.
                if (msg.getHttpType().equals("success")) {
                    ViewUtil.showToast("短信验证码已发送!", false);
                    edtPhone.setEnabled(false);
                    edtPhone.setBackgroundResource(R.drawable.btn_white_press);
                    edtVerificationCode.setEnabled(false);
                    edtVerificationCode.setBackgroundResource(R.drawable.btn_white_press);
                    ivVerificationCode.setEnabled(false);
                    btnReset.setEnabled(true);
                    btnReset.setBackgroundResource(R.drawable.btn_orange_select);
                } else {
                    ViewUtil.showToast("短信验证码发送失败,请重试!", false);
                    // Clearing the stored end time means reopening this screen will not resume a
                    // lockout for an SMS that never went out.
                    time.cancel();
                    UserData.setGetYZMDateTime(null);
                    btnPhoneCode.setText("获取验证码");
                    btnPhoneCode.setEnabled(true);
                    btnPhoneCode.setBackgroundResource(R.drawable.btn_orange_select);
                }
                break;
            case i_setForgetPassword:
                if (msg.getHttpType().equals("success")) {
                    ViewUtil.showToast("密码重置成功!", false);
                    // After a successful reset the screen closes and returns to the previous one.
                    finish();
                } else {
                    ViewUtil.showToast("密码重置失败,请重试!", false);
                }
                break;
        }
    }

    /**
     * This inner class drives the outer btnPhoneCode; CountDownTimer calls onTick once per
     * interval and onFinish when the time runs out.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            UserData.setGetYZMDateTime(null);
            // With the stored end time cleared, a later initViews takes the 99 s branch instead of
            // resuming.
            btnPhoneCode.setText("获取验证码");
            btnPhoneCode.setEnabled(true);
            btnPhoneCode.setBackgroundResource(R.drawable.btn_orange_select);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            btnPhoneCode.setEnabled(false);
            // Integer division rounds down, so 45,600 ms remaining shows as 45秒后重新获取.
            btnPhoneCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            btnPhoneCode.setBackgroundResource(R.drawable.btn_noselect_normal);
        }
    }
}
