/*
 * Shows offline-payment help for one order, displaying the order id and price that the caller
 * passed as intent extras under ORDERID and PRICE. The screen registers no events and ignores
 * background results.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

/**
 * 线下支付帮助界面.
 */
public class HJ_OfflinePayActivity extends BaseActivity {
    private TextView tvOrderId;
    private TextView tvPrice;

    private String orderId = "";
    private String price = "";

    /**
     * Intent extra keys that callers use to pass the order id and the price as strings.
     */
    public static final String ORDERID = "ORDERID";
    public static final String PRICE = "PRICE";

    @Override
    protected void initViews() {
        setContentView(R.layout.hj_offline_pay_activity);
        mTopBar.SetTvName("线下支付帮助");
        mTopBar.setVisibility(View.VISIBLE);
        mBottombar.setVisibility(View.GONE);
        tvOrderId = (TextView) findViewById(R.id.tvOrderId);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        orderId = getIntent().getStringExtra(ORDERID);
        price = getIntent().getStringExtra(PRICE);
        // The price string is shown as received, with only a ¥ prefix and no number formatting.
        tvPrice.setText("¥" + price);
        tvOrderId.setText(orderId);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void receiveRequest(ThreadMessage msg) {

    }

}
