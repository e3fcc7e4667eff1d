/*
 * Lists the user's refund records under four tabs: all, under review, succeeded and failed.
 * initTabll highlights the chosen tab's indicator, shows a progress dialog and requests the list
 * with a label and a status code. receiveRequest then copies ShopData's temporary refund list into
 * refundList, the list given to the adapter, and refreshes the view. Tab listeners receive this
 * activity, and the first tab loads when the views are built.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.domain.Refund;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HJ_OrderReturnsActivity extends BaseActivity {
	
	//切换到我的退货这个control
	private LinearLayout llAll,llAuditing,llReturnSuccess,llReturnFail;
	private ImageView ivAll,ivAuditing,ivReturnSuccess,ivReturnFail;
	private ListView lvOrder;
	private CommonAdapter refundAdapter;
	
	//初始化-1
	private int tabIndex = -1;
	
	//退货记录的list
	private List<Refund> refundList = new ArrayList<>();

	@Override
	protected void initViews() {		
		setContentView(R.layout.hj_order_returns_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.SetTvName("我的退货");
		mBottombar.setVisibility(View.GONE);
		
		llAll = (LinearLayout) findViewById(R.id.llAll);
		llAuditing = (LinearLayout) findViewById(R.id.llAuditing);
		llReturnSuccess = (LinearLayout) findViewById(R.id.llReturnSuccess);
		llReturnFail = (LinearLayout) findViewById(R.id.llReturnFail);
		
		ivAll = (ImageView) findViewById(R.id.ivAll);
		ivAuditing = (ImageView) findViewById(R.id.ivAuditing);
		ivReturnSuccess = (ImageView) findViewById(R.id.ivReturnSuccess);
		ivReturnFail = (ImageView) findViewById(R.id.ivReturnFail);
		
		lvOrder = (ListView) findViewById(R.id.lvOrder);
		refundAdapter = new RefundListAdapter(this,currentActivity,refundList,R.layout.hj_refund_row);
		lvOrder.setAdapter(refundAdapter);
		
		// Because tabIndex starts at -1, this first call always differs from it and triggers the
		// initial load.
		initTabll(0);
	}
	
	final void initTabll(int tabIndex){
		// Clicking the tab that is already selected does nothing: no reload and no progress
		// dialog.
		if (this.tabIndex != tabIndex)
		{
			this.tabIndex = tabIndex;
			ivAll.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
			ivAuditing.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
			ivReturnSuccess.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
			ivReturnFail.setBackgroundColor(ViewUtil.getResColor(R.color.transparent));
			showProgressDialog();
			// Tabs 0 to 3 map to status codes -1, 0, 1 and 2. An index outside that range is still
			// stored and clears every indicator, but sends no request.
			switch (tabIndex) {
			case 0:
				ivAll.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
				sendToBackgroud(OperateCode.i_getOrderReturnList, "全部","-1");
				break;
			case 1:
				ivAuditing.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
				sendToBackgroud(OperateCode.i_getOrderReturnList, "审核中","0");
				break;
			case 2:
				ivReturnSuccess.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
				sendToBackgroud(OperateCode.i_getOrderReturnList, "退货成功","1");
				break;
			case 3:
				ivReturnFail.setBackgroundColor(ViewUtil.getResColor(R.color.three_bottom_bg_normal));
				sendToBackgroud(OperateCode.i_getOrderReturnList, "退货失败","2");
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void initEvents() {
		llAll.setOnClickListener(new ReturnTab0ClickListener(this));
		llAuditing.setOnClickListener(new ReturnTab1ClickListener(this));
		llReturnSuccess.setOnClickListener(new ReturnTab2ClickListener(this));
		llReturnFail.setOnClickListener(new ReturnTab3ClickListener(this));
	}
	
	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {
		hideProgressDialog();
		OperateCode opc = threadMessage.getOperateCode();
		switch (opc) {
		//得到退货的list
		case i_getOrderReturnList:
			// The result is read from ShopData's shared temporary list, not from the message
			// itself.
			List<Refund> newRefundList = ShopData.getTempRefundList();
			// A null or empty result empties the list and shows a toast.
			if (!ViewUtil.isNotEmpty(newRefundList) || newRefundList.size() == 0) {
				refundList.clear();
				refundAdapter.notifyDataSetChanged();
				ViewUtil.showToast("找不到数据!", false);
			} else {
				// The list is cleared and refilled in place rather than replaced, because
				// refundList is the object passed to the adapter.
				refundList.clear();
				refundList.addAll(newRefundList);
				refundAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
