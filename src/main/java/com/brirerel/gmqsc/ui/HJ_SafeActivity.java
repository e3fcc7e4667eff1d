/*
 * Lets the user change the password. The save click goes to ChangePasswordClickListener, and the
 * server's answer comes back through receiveRequest. A reply of exactly {"success":true} stores
 * the new password and closes the screen. Any other reply shows a failure toast, with the error
 * message from UserData when one is present.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.domain.Results;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

public class HJ_SafeActivity extends BaseActivity {

    private Button btnSaveEdit;
    EditText edtOldPassword;
    EditText edtNewPassword;
    EditText edtCNewPassword;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_safe_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("修改密码");
        mBottombar.setVisibility(View.GONE);

        edtOldPassword = (EditText)findViewById(R.id.edtOldPassword);
        edtNewPassword = (EditText)findViewById(R.id.edtNewPassword);
        edtCNewPassword = (EditText)findViewById(R.id.edtCNewPassword);
        btnSaveEdit = (Button)findViewById(R.id.btnSaveEdit);

    }

    @Override
    protected void initEvents() {
        btnSaveEdit.setOnClickListener(new ChangePasswordClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        hideProgressDialog();
        switch(msg.getOperateCode()){
            case i_setPassword:
                // The check compares the raw reply text, so a success reply with other spacing or
                // extra fields counts as a failure.
                if(msg.getHttpType().equals("{\"success\":true}")){
                    ViewUtil.showToast("操作成功!", false);
                    //下次自动登录用新密码
                    ViewUtil.setShardPString(HJ_LoginActivity.PASSWORD, edtNewPassword.getText().toString().trim());
                    this.finish();
                }else {
                    Results res = UserData.getTempResults();
                    if(ViewUtil.isNotEmpty(res)){
                        ViewUtil.showToast("操作失败!" + res.getErrMsg(), false);
                    }else{
                        ViewUtil.showToast("操作失败!", false);
                    }
                }
                break;
        }
    }




    /**
     * Holds an old and new password pair. As a non-static inner class, each instance needs an
     * enclosing HJ_SafeActivity.
     */
    public class PasswordBean {

        private String password;
        private String newPassword;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }
    }
}
