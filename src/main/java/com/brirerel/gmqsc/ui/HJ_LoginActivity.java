/*
 * Implements the login screen, which signs in automatically once the update check has passed.
 * initViews fills the fields from saved shared-preference credentials, or with test values in
 * debug mode. It then clears any leftover temp user and requests i_UpdateURL. When that result
 * arrives, receiveRequest runs the update check; if no update applies, it sends i_UserLogin with
 * the field contents. A login that sets the temp user saves the credentials and opens
 * MainActivity.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.update.UpdateManager;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

/**
 * 用户登录界面.
 */
public class HJ_LoginActivity extends BaseActivity {
    /**
     * These are the shared-preference keys for the saved credentials: written after a successful
     * login and read back in initViews.
     */
    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";

    private Button btnRegister;

    private Button btnLogin;

    EditText edtUserName;

    EditText edtPassWord;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_login_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.getRlLeft().setVisibility(View.GONE);
        mTopBar.getBtnRight().setVisibility(View.VISIBLE);
        mTopBar.getBtnRight().setText("忘记密码?");
        mTopBar.getBtnRight().setTextColor(ViewUtil.getResColor(R.color.white));
        mTopBar.SetTvName("请登录");
        mBottombar.setVisibility(View.GONE);
        btnRegister = (Button) findViewById(R.id.btnRegister);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        edtUserName = (EditText) findViewById(R.id.edtUserName);
        edtPassWord = (EditText) findViewById(R.id.edtPassWord);
        //如果保存过账号密码,则直接填入
        String userName = ViewUtil.getShardPStringByKey(USERNAME);
        // With nothing saved, only debug mode fills a test account; otherwise both fields stay
        // empty.
        if (ViewUtil.isStrEmpty(userName)) {
            if (ViewUtil.getIsDebug()) {
                edtUserName.setText("13800000000");
                edtPassWord.setText("TEST_PASSWORD");
                ViewUtil.showToast("测试模式!", false);
            }
        } else {
            String passWord = ViewUtil.getShardPStringByKey(PASSWORD);
            edtUserName.setText(userName);
            edtPassWord.setText(passWord);
        }
        //上次登录留下的用户不能算作这次登录成功
        UserData.setTempUser(null);
        // The login is never sent directly from here; it is sent only from the i_UpdateURL result.
        sendToBackgroud(OperateCode.i_UpdateURL);
    }

    @Override
    protected void initEvents() {
        btnLogin.setOnClickListener(new LoginClickListener(this));
        btnRegister.setOnClickListener(new RegisterAgreementClickListener(this));
        // The top bar's right area and its right button each get a forgot-password listener.
        mTopBar.getRlRight().setOnClickListener(new ForgetPasswordClickListener(this));
        mTopBar.getBtnRight().setOnClickListener(new ForgetPasswordButtonClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        hideProgressDialog();
        OperateCode operateCode = msg.getOperateCode();
        switch (operateCode) {
            case i_UserLogin:
                // Success is judged from the temp user in UserData, not from the message's HTTP
                // type.
                if (ViewUtil.isNotEmpty(UserData.getTempUser())) {
                    ViewUtil.showToast("登陆成功!", false);
                    // The first two strings carried by the message are saved under USERNAME and
                    // PASSWORD, so the next launch fills them in.
                    ViewUtil.setShardPString(USERNAME, msg.getListString().get(0));
                    ViewUtil.setShardPString(PASSWORD, msg.getListString().get(1));
                    startCOActivity(MainActivity.class);
                    this.finish();
                } else {
                    ViewUtil.showToast("登陆失败!", false);
                }
                break;
            case i_UpdateURL:
                UpdateManager updateManager = new UpdateManager(this);
                // When checkUpdate returns false, login runs automatically with whatever the
                // fields hold, whether filled in or empty; when it returns true, no login request
                // is sent here.
                if (!updateManager.checkUpdate()) {
                    showProgressDialog();
                    sendToBackgroud(OperateCode.i_UserLogin, edtUserName.getText().toString(), edtPassWord.getText().toString());
                }
                break;
            default:
                break;
        }
    }
}
