/*
 * Shows a notice as HTML in a web view. It uses the notice already held in MainData if there is
 * one, and otherwise requests it in the background and renders it when the reply arrives in
 * receiveRequest. Both paths rewrite image tags the same way before loading, so a change to one
 * should be made to the other.
 */
package com.brirerel.gmqsc.ui;

import android.view.KeyEvent;
import android.view.View;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.domain.Notice;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyWebView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

/**
 * 公告
 */
public class MainFourActivity extends BaseActivity {

	private MyWebView mwvNotice;

	@Override
	protected void initViews() {
		setContentView(R.layout.main_four_activity);
		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);

		mwvNotice = (MyWebView) findViewById(R.id.mwvNotice);

		if (ViewUtil.isNotEmpty(MainData.getTempNotice())) {
			// Widens every image to the page width and prefixes its source with the base URL. For
			// example, <img src="/a.png"> becomes <img style="width:100%;" src="BASE/a.png">,
			// where BASE is InterfaceUitls.getBaseUrl().
			String text = MainData.getTempNotice().getDetails().replaceAll("<img src=\\\"", "<img style=\"width:100%;\" src=\\\"" + InterfaceUitls.getBaseUrl());
			mwvNotice.loadDataWithBaseURL(InterfaceUitls.getBaseUrl(), ViewUtil.getHtmlData(text), "text/html; charset=utf-8", "utf-8", null);
		} else {
			// The reply is handled under i_getNotice in receiveRequest, which reads the notice
			// back from MainData.
			sendToBackgroud(OperateCode.i_getNotice, "1");
		}
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {
		hideProgressDialog();
		OperateCode operateCode = threadMessage.getOperateCode();
		switch (operateCode) {
		case i_getNotice:
			Notice notice = MainData.getTempNotice();
			if (ViewUtil.isNotEmpty(notice)) {
				String text = notice.getDetails().replaceAll("<img src=\\\"", "<img style=\"width:100%;\" src=\\\"" + InterfaceUitls.getBaseUrl());
				mwvNotice.loadDataWithBaseURL(InterfaceUitls.getBaseUrl(), ViewUtil.getHtmlData(text), "text/html; charset=utf-8", "utf-8", null);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super leaves the back key unhandled by this activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
