/*
 * Shows the welcome layout with both bars hidden, then after one second sends message 1 to a
 * LoginRedirectHandler built with this activity; it makes no background requests.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.R;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity {

	@Override
	protected void initViews() {
		setContentView(R.layout.welcome_activity);

		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);

		startMainActivity();
	}

	private void startMainActivity() {
		new LoginRedirectHandler(this).sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {

	}

}
