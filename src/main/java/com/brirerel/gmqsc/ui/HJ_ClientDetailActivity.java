/*
 * Read-only detail of a client passed in through the static tempClient, which the caller sets
 * before launching. Without a client the screen closes at once. Each field comes from the client's
 * getApp() object and is written only when it is not empty, so missing values keep the layout's
 * defaults. The return button and a tap on the phone number are handed to separate listeners.
 * tempClient is cleared on destroy.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Client;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

public class HJ_ClientDetailActivity extends BaseActivity {
    private TextView tvName;
    private TextView tvStoreName;
    private TextView tvStoreBrand;
    private TextView tvAddress;
    TextView tvPhone;
    private Button btnReturn;
    /**
     * Shared by every instance; set by the caller before launch and reset to null in onDestroy.
     */
    public static Client tempClient=null;
    @Override
    protected void initViews() {
        setContentView(R.layout.hj_client_detail_activity);
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);
        mTopBar.SetTvName("客户详情");
        tvName=findViewById(R.id.tvName);
        tvPhone=findViewById(R.id.tvPhone);
        tvStoreName=findViewById(R.id.tvStoreName);
        tvStoreBrand=findViewById(R.id.tvStoreBrand);
        tvAddress=findViewById(R.id.tvAddress);
        btnReturn=findViewById(R.id.btnReturn);
        // Without a client there is nothing to show, so the screen finishes and returns before any
        // field is read.
        if(!ViewUtil.isNotEmpty(tempClient))
        {
            finish();
            return;
        }
        String name=tempClient.getApp().getName();
        if(!ViewUtil.isStrEmpty(name))
        {
            tvName.setText(name);
        }
        String tel=tempClient.getApp().getTel();
        if(!ViewUtil.isStrEmpty(tel))
        {
            tvPhone.setText(tel);
        }
        String storeName=tempClient.getApp().getStoreName();
        if(!ViewUtil.isStrEmpty(storeName))
        {
            tvStoreName.setText(storeName);
        }
        String storeBrand=tempClient.getApp().getStoreBrand();
        if(!ViewUtil.isStrEmpty(storeBrand))
        {
            tvStoreBrand.setText(storeBrand);
        }
        String address=tempClient.getApp().getStoreArea();
        if(!ViewUtil.isStrEmpty(address))
        {
            tvAddress.setText(address);
        }
    }

    @Override
    protected void initEvents() {
        btnReturn.setOnClickListener(new CloseActivityClickListener(this));
        // tvPhone is package-visible, unlike the other labels, and it is the view whose taps go to
        // CallPhoneClickListener.
        tvPhone.setOnClickListener(new CallPhoneClickListener(this));
    }

    /**
     * No background requests are sent from this screen, so there is nothing to handle.
     */
    @Override
    protected void receiveRequest(ThreadMessage message) {


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tempClient=null;
    }
}
