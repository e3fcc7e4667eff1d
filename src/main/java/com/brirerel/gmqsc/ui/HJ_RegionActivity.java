/*
 * Lets the user pick a region, first requesting the province list and loading each answer into
 * regionList, the list given to the adapter. Each i_getRegion answer is handled in receiveRequest.
 * regionId and regionName default to 0 and an empty string, and they are written back to ShopData
 * when a success reply comes without a region list. The reselect button's listener receives this
 * activity.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.domain.Region;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class HJ_RegionActivity extends BaseActivity {
	
	//重新选择地区的button
	private Button btnReelect;
	//重新选择省市区县的ListView
	private ListView lvRegion;
	private List<Region> regionList = new ArrayList<>();
	//设置和显示的adaper
	private CommonAdapter regionAdaper;
	//地区的ID名称
	int regionId = 0;
	String regionName = "";
	

	@Override
	protected void initViews() {		
		setContentView(R.layout.hj_region_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.SetTvName("选择地区");
		mBottombar.setVisibility(View.GONE);
		
		lvRegion = (ListView) findViewById(R.id.lvRegion);
		btnReelect =(Button) findViewById(R.id.btnReelect);
		regionAdaper = new RegionListAdapter(this, currentActivity, regionList,		//查找地区时使用的adapter
				R.layout.hj_shop_type_row);
		lvRegion.setAdapter(regionAdaper);
		
		//请求后台数据
		showProgressDialog();
		sendToBackgroud(OperateCode.i_getRegion, "province");
	}

	//重新选择地区的事件监测
	@Override
	protected void initEvents() {
		btnReelect.setOnClickListener(new ProvinceClickListener(this));
	}

	//监听地区
	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {
		hideProgressDialog();
		OperateCode opc = threadMessage.getOperateCode();
		switch (opc) {
		case i_getRegion:
			List<Region> newRegionList = ShopData.getTempRegionList();
			// A region list from ShopData replaces the shown entries. Without one, a success reply
			// ends selection: the current id and name are handed back through ShopData before the
			// screen closes.
			if (ViewUtil.isNotEmpty(newRegionList)) {
				regionList.clear();
				regionList.addAll(newRegionList);
				regionAdaper.notifyDataSetChanged();
			} else {
				if (threadMessage.getHttpType().equals("success")) {
					ShopData.setTempRegionId(regionId);
					ShopData.setTempRegionName(regionName);
					finish();
				} else {
					ViewUtil.showToast("找不到数据!", false);
				}
			}
			break;
		default:
			break;
		}
	}
	
}
