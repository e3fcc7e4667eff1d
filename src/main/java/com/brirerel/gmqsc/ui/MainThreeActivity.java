/*
 * Shows the about page with its top and bottom bars hidden, and attaches click listeners to the
 * telephone row and the online-chat row. Each listener is built with this activity. The page makes
 * no background requests, so receiveRequest does nothing.
 */
package com.brirerel.gmqsc.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

/**
 * 关于
 */
public class MainThreeActivity extends BaseActivity {

	TextView tvPhone;

	private LinearLayout llTelPhone;
	private LinearLayout llOnline;

	@Override
	protected void initViews() {
		setContentView(R.layout.main_three_activity);
		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);

		llTelPhone = (LinearLayout) findViewById(R.id.llTelPhone);
		llOnline = (LinearLayout) findViewById(R.id.llOnline);

		tvPhone = (TextView) findViewById(R.id.tvPhone);
	}

	@Override
	protected void initEvents() {
		// llTelPhone and llOnline are assigned in initViews and must be set before these calls.
		llTelPhone.setOnClickListener(new CallPhoneListener(this));
		llOnline.setOnClickListener(new MeiqiaChatThreeListener(this));
	}

	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {

	}

	/**
	 * 返回键不在本页处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
