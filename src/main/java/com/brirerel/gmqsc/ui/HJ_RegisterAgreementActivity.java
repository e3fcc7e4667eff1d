/*
 * Shows the registration agreement as HTML in a web view with JavaScript turned off. initViews
 * asks the background for notice "2". When the reply arrives, receiveRequest takes the notice left
 * in MainData, fixes its image tags, loads it and clears the stored notice. The confirm button's
 * click goes to OpenRegisterClickListener.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.domain.Notice;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyWebView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

public class HJ_RegisterAgreementActivity extends BaseActivity {

    private MyWebView webView;
    private Button btnConfirm;

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_register_agreement_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mTopBar.SetTvName("注册协议");
        mBottombar.setVisibility(View.GONE);

        webView = (MyWebView) findViewById(R.id.webView);
        webView.setAddJavascript(false);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);

        sendToBackgroud(OperateCode.i_getNotice, "2");//注册文章ID为2
    }

    @Override
    protected void initEvents() {
        btnConfirm.setOnClickListener(new OpenRegisterClickListener(this));
    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {
        hideProgressDialog();
        switch(msg.getOperateCode()){
            case i_getNotice:
                Notice notice = MainData.getTempNotice();
                if(ViewUtil.isNotEmpty(notice)){
                    String html = notice.getDetails();
                    // Each image src gets the base URL put in front of it and a full-width style,
                    // and only tags written exactly as <img src=\" are matched.
                    html = html.replaceAll("<img src=\\\"", "<img style=\"width:100%;\" src=\\\"" + InterfaceUitls.getBaseUrl());
                    webView.loadDataWithBaseURL(InterfaceUitls.getBaseUrl(), ViewUtil.getHtmlData(html), "text/html; charset=utf-8", "utf-8", null);
                    // Clearing the shared notice keeps any later reader from picking up this one.
                    MainData.setTempNotice(null);
                }
                break;
        }
    }
}
