/*
 * Shows the user's invitation code as a screen-wide QR image with a line giving the code and the
 * minutes left before it expires. initViews makes the image square at screen width and requests
 * the code, and the refresh button's listener receives this activity. Both the initial and the
 * refreshed answer are handled alike in receiveRequest: it reads UserData's temporary QRCode,
 * encodes a registration link carrying the code and fills the text.
 */
package com.brirerel.gmqsc.ui;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.UserData;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

public class HJ_QRCodeActivity extends BaseActivity {
	
	//二维码，剩余时间，重新刷新时间
	private ImageView ivQRCode;
	private TextView tvInvite;
	private Button btnRefresh;

	@Override
	protected void initViews() {		
		setContentView(R.layout.hj_qrcode_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.SetTvName("我的邀请码");
		mBottombar.setVisibility(View.GONE);
		
		ivQRCode = (ImageView) findViewById(R.id.ivQRCode);
		tvInvite = (TextView) findViewById(R.id.tvInvite);
		btnRefresh = (Button) findViewById(R.id.btnRefresh);
		
		// 二维码，和屏幕同宽
		int width = ViewUtil.getScreenWidth();
		ViewGroup.LayoutParams layoutParams = ivQRCode.getLayoutParams();
		layoutParams.width = width;
		// Width and height both take the screen width, so the bitmap generated later at width ×
		// width fills a square view.
		layoutParams.height = width;
		ivQRCode.setLayoutParams(layoutParams);
		
		//请求后台给的二维码
		showProgressDialog();
		sendToBackgroud(OperateCode.i_getInviteCode);
	}

	@Override
	protected void initEvents() {
		btnRefresh.setOnClickListener(new QRCodeRefreshClickListener(this));
	}

	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {
		hideProgressDialog();
		OperateCode opc = threadMessage.getOperateCode();
		switch (opc) {
		//在邀请码界面刷新时调用以及一开始点击时调用，肯定发送动作
		case i_getInviteCode:
		case i_getNewCode:
			QRCode qrcode = UserData.getTempQRCode();
			if (ViewUtil.isNotEmpty(qrcode)) {
				String code = qrcode.getCode();
				if (!ViewUtil.isStrEmpty(code)) {
					//邀请码生成出二维码
					String urlInvite = "http://app.shop.example/app/passport/register?inviteCode=" + code;
					int width = ViewUtil.getScreenWidth();
					Bitmap qRBitmap = ViewUtil.Create2DCode(urlInvite, width, width);
					ivQRCode.setImageBitmap(qRBitmap);
					// 比较两个时间二维码剩余的时间
					String strTwoMinute = ViewUtil.getTwoMinute(ViewUtil.getGMTToDate(qrcode.getExpireDate()),
							ViewUtil.getDateTime());
					// 默认半小时(构造时间差)
					if (ViewUtil.isStrEmpty(strTwoMinute)) {
						// When no remaining-time text can be worked out, the message falls back to
						// 30 minutes.
						strTwoMinute = "30";
					}
					// Html.fromHtml renders the code in the font colour, e.g. code AB12 with 12
					// minutes left reads 邀请码:AB12,12分钟后过期.
					String htmlStr = "邀请码:<font color=\"#ff3c00\">" + code + "</font>," + strTwoMinute + "分钟后过期";
					tvInvite.setText(Html.fromHtml(htmlStr));
				}
			}
			break;
		default:
			break;
		}
	}

	//二维码的实体类
	public class QRCode {
		//实体域
	    private String code;
	    private String createDate;
	    private String expireDate;
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getCreateDate() {
			return createDate;
		}
		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
		public String getExpireDate() {
			return expireDate;
		}
		public void setExpireDate(String expireDate) {
			this.expireDate = expireDate;
		}   
	}
}
