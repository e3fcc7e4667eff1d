/*
 * Runs a sign-up screen: it shows a captcha image keyed by a per-screen session id, lets the user
 * send an SMS code, and submits the registration. Clicks go to separate listener classes given
 * this activity, and the replies come back through receiveRequest, which unlocks or resets the
 * form. A successful SMS send locks the phone and captcha fields and enables the register button,
 * which starts disabled. The SMS button's cooldown is a CodeCountDownTimer checked against a send
 * time stored in UserData, so the wait carries over when the screen is reopened. A region picked
 * on another screen arrives through ShopData and is applied in onResume.
 */
package com.brirerel.gmqsc.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.util.Date;

public class HJ_RegisterActivity extends BaseActivity {

    private ImageView ivVerificationCode;
    EditText edtPhone;
    EditText edtVerificationCode;
    EditText edtPhoneCode;
    EditText edtInviteCode;
    EditText edtName;
    TextView tvStoreArea;
    Button btnPhoneCode;
    private Button btnRegister;

    String sessionId;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_register_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("注册账号");
        mBottombar.setVisibility(View.GONE);

        ivVerificationCode = (ImageView)findViewById(R.id.ivVerificationCode);
        edtPhone = (EditText)findViewById(R.id.edtPhone);
        edtVerificationCode = (EditText)findViewById(R.id.edtVerificationCode);
        edtPhoneCode = (EditText)findViewById(R.id.edtPhoneCode);
        edtInviteCode = (EditText)findViewById(R.id.edtInviteCode);
        edtName = (EditText)findViewById(R.id.edtName);
        tvStoreArea = (TextView)findViewById(R.id.tvStoreArea);
        btnPhoneCode = (Button)findViewById(R.id.btnPhoneCode);
        btnRegister = (Button)findViewById(R.id.btnRegister);

        // Registration stays off until receiveRequest sees a successful SMS send reply.
        btnRegister.setEnabled(false);
        btnRegister.setBackgroundResource(R.drawable.btn_noselect_normal);

        // A new id is made each time the screen is built, and setRefreshCode puts it in the
        // captcha URL, so each captcha image belongs to this screen's session.
        sessionId = ViewUtil.getNewGUID();
        setRefreshCode();
        // A stored send time still in the future means a cooldown is running: a time 40000 ms
        // ahead gives a 40000 ms timer, so the button resumes at about 40 seconds. A stored time
        // already past creates no timer here.
        if(ViewUtil.isNotEmpty(UserData.getGetYZMDateTime())) {
            long time = UserData.getGetYZMDateTime().getTime();
            long curTime = new Date().getTime();
            if(time > curTime) {
                time = time - curTime;
                this.time = new CodeCountDownTimer(time, 1000);
                this.time.start();
            }
        }else {
            // With no stored time, a 99-second timer is made but not started here.
            this.time = new CodeCountDownTimer(99000, 1000);
        }
    }

    /**
     * The t timestamp makes every URL different, and together with the skipped caches this fetches
     * a fresh captcha image on each call.
     */
    final void setRefreshCode(){
        Glide.with(BaseActivity.currentActivity)
                .load(InterfaceUitls.getImageUrl("/Shared/VerificationCode.ashx?sessionId=" + sessionId + "&t=" + ViewUtil.getUTCTimeStr()))
                .thumbnail(0.1f).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做内存和磁盘缓存
                .into(ivVerificationCode);
    }

    @Override
    protected void initEvents() {
        ivVerificationCode.setOnClickListener(new RefreshCodeClickListener(this));
        tvStoreArea.setOnClickListener(new OpenRegionClickListener(this));
        btnPhoneCode.setOnClickListener(new SendSmsClickListener(this));
        btnRegister.setOnClickListener(new RegisterSubmitClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        // Every reply closes the progress dialog, whatever its operation code.
        hideProgressDialog();
        switch(msg.getOperateCode()){
            case i_setSMSVerify:
                if(msg.getHttpType().equals("success")){
                    ViewUtil.showToast("短信验证码已发送!", false);
                    //不能再编辑里面的东西了
                    edtPhone.setEnabled(false);
                    edtPhone.setBackgroundResource(R.drawable.btn_white_press);
                    edtVerificationCode.setEnabled(false);
                    edtVerificationCode.setBackgroundResource(R.drawable.btn_white_press);
                    ivVerificationCode.setEnabled(false);
                    //开始计时后才可以
                    btnRegister.setEnabled(true);
                    btnRegister.setBackgroundResource(R.drawable.btn_orange_select);
                }else{
                    // On failure the old captcha is replaced, the cooldown is stopped and its
                    // stored time is cleared, so the user can retry at once.
                    ViewUtil.showToast("短信验证码发送失败,请重试!", false);
                    setRefreshCode();
                    time.cancel();
                    UserData.setGetYZMDateTime(null);
                    btnPhoneCode.setText("获取验证码");
                    btnPhoneCode.setEnabled(true);
                    btnPhoneCode.setBackgroundResource(R.drawable.btn_orange_select);
                }
                break;
            case i_setRegister:
                String str = msg.getHttpType();
                // An empty reply counts as failure. "0" and "1" close the screen, and any other
                // text is shown to the user as the server's own message.
                if(ViewUtil.isStrEmpty(str)){
                    ViewUtil.showToast("注册失败,请重试!", false);
                }else{
                    if(str.equals("0")){
                        ViewUtil.showToast("注册成功!", false);
                        this.finish();
                    }else if(str.equals("1")){
                        ViewUtil.showToast("提交成功,请等待管理员审核!", true);
                        this.finish();
                    }else{
                        ViewUtil.showToast(str, false);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The value is read once and then cleared below, so a region chosen on another screen is
        // applied only on the first resume after it was set.
        final String storeArea = ShopData.getTempRegionName();
        if(!ViewUtil.isStrEmpty(storeArea)){
            tvStoreArea.setText(storeArea);

            ShopData.setTempRegionName("");
            ShopData.setTempRegionId(0);
        }
    }

    @Override
    protected void onDestroy() {
        // The stored send time stays, so a reopened screen resumes the countdown.
        if(time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    CodeCountDownTimer time;
    /**
     * 倒计时
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Clearing the stored time keeps a reopened screen from resuming a cooldown that has
         * already ended.
         */
        @Override
        public void onFinish() {
            UserData.setGetYZMDateTime(null);
            btnPhoneCode.setText("获取验证码");
            btnPhoneCode.setEnabled(true);
            btnPhoneCode.setBackgroundResource(R.drawable.btn_orange_select);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnPhoneCode.setEnabled(false);
            // Seconds come from integer division, so 98500 ms left shows as 98.
            btnPhoneCode.setText(millisUntilFinished/1000 + "秒后重新获取");
            btnPhoneCode.setBackgroundResource(R.drawable.btn_noselect_normal);
        }
    }
}
