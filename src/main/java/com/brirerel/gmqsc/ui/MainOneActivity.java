/*
 * Builds the home page: a recommendation list with a carousel list and a four-column navigation
 * grid above it as header views, and a footer line below. Each section is filled from the copy
 * kept in MainData. If there is none, it uses JSON cached in shared preferences under the operate
 * code's name, parsed and stored back into MainData. Otherwise it sends a background request whose
 * named callback reads MainData again. Once recommendations are shown, the item ids of their
 * "floor" entries go out in a second request, and receiveRequest merges the returned shop details
 * into those items.
 */
package com.brirerel.gmqsc.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.MainData;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.domain.MainNavigation;
import com.brirerel.gmqsc.domain.MainRecommend;
import com.brirerel.gmqsc.domain.MainTopAd;
import com.brirerel.gmqsc.domain.ShopIDS;
import com.brirerel.gmqsc.parse.JsonParse;
import com.brirerel.gmqsc.ui.adapter.MainNavigationAdapter;
import com.brirerel.gmqsc.ui.adapter.MainRecommendAdapter;
import com.brirerel.gmqsc.ui.adapter.MainTopAdAdapter;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainOneActivity extends BaseActivity {

	private ListView lvTopView;
	private MyGridView gvNavigation;
	private ListView lvRecommend;

	private MainTopAdAdapter topAdAdapter;
	private MainNavigationAdapter navigationAdapter;
	private MainRecommendAdapter recommendAdapter;

	/**
	 * These lists are handed to the adapters and only refilled in place with clear and add, never
	 * reassigned.
	 */
	private List<MainTopAd> topAdlist = new ArrayList<MainTopAd>();
	private List<MainNavigation> navigationlist = new ArrayList<MainNavigation>();
	private List<MainRecommend> recommendlist = new ArrayList<MainRecommend>();

	@Override
	protected void initViews() {
		setContentView(R.layout.main_one_activity);
		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);

		// initAd and initNavigation must run before initRecommend, which adds the views they
		// create as list headers.
		initAd();
		initNavigation();
		initRecommend();
	}

	private void initAd() {
		lvTopView = new ListView(currentActivity);
		Drawable drawableAd = getResources().getDrawable(R.drawable.my_item_selector);
		lvTopView.setSelector(drawableAd);
		lvTopView.setDividerHeight(0);
		topAdAdapter = new MainTopAdAdapter(topAdlist);
		lvTopView.setAdapter(topAdAdapter);

		if (ViewUtil.isNotEmpty(MainData.getTempMainTopAd())) {
			// Passing null works because the callback ignores its ThreadMessage and reads MainData
			// directly.
			getMainTopAdFinished(null);
		} else {
			String cachedJson = ViewUtil.getShardPStringByKey("i_getMainTopAd");
			if (!ViewUtil.isStrEmpty(cachedJson)) {
				// Parsed cache goes into MainData so the finish method reads it the same way as
				// after a network fetch.
				MainData.setTempMainTopAd(JsonParse.parserMainTopAd(cachedJson));
				getMainTopAdFinished(null);
			} else {
				getMainTopAd();
			}
		}
	}

	/**
	 * 获取首页轮播图片
	 */
	private void getMainTopAd() {
		// The first argument matches the name of getMainTopAdFinished, the callback for this
		// request, so keep them in step when renaming.
		sendToBackgroud("getMainTopAdFinished", OperateCode.i_getMainTopAd);
	}

	public void getMainTopAdFinished(ThreadMessage threadMessage) {
		MainTopAd mainTopAd = MainData.getTempMainTopAd();
		// When MainData holds no ad, nothing changes and earlier entries stay shown.
		if (ViewUtil.isNotEmpty(mainTopAd)) {
			topAdlist.clear();
			// The carousel list holds at most one entry, the single MainTopAd.
			topAdlist.add(mainTopAd);
			topAdAdapter.notifyDataSetChanged();
		}
	}

	private void initNavigation() {
		gvNavigation = new MyGridView(currentActivity);
		gvNavigation.setNumColumns(4);
		gvNavigation.setCacheColorHint(Color.TRANSPARENT);
		Drawable drawableGrid = getResources().getDrawable(R.drawable.my_item_selector);
		gvNavigation.setSelector(drawableGrid);
		navigationAdapter = new MainNavigationAdapter(navigationlist);
		gvNavigation.setAdapter(navigationAdapter);

		if (ViewUtil.isNotEmpty(MainData.getTempMainNavigationList())) {
			getNavigationFinished(null);
		} else {
			String cachedJson = ViewUtil.getShardPStringByKey("i_getNavigation");
			if (!ViewUtil.isStrEmpty(cachedJson)) {
				MainData.setTempMainNavigationList(JsonParse.parserMainNavigationList(cachedJson));
				getNavigationFinished(null);
			} else {
				getNavigation();
			}
		}
	}

	/**
	 * 获取首页导航
	 */
	private void getNavigation() {
		sendToBackgroud("getNavigationFinished", OperateCode.i_getNavigation);
	}

	public void getNavigationFinished(ThreadMessage threadMessage) {
		List<MainNavigation> list = MainData.getTempMainNavigationList();
		if (ViewUtil.isNotEmpty(list)) {
			navigationlist.clear();
			navigationlist.addAll(list);
			navigationAdapter.notifyDataSetChanged();
		}
	}

	private LinearLayout creatFooterView() {
		TextView textView = new TextView(currentActivity);
		textView.setGravity(Gravity.CENTER);
		textView.setText("亲, 没有更多了");
		textView.setTextColor(Color.GRAY);
		// Pads 10 dp on every side, converted to pixels.
		textView.setPadding(ViewUtil.dip2px(10), ViewUtil.dip2px(10), ViewUtil.dip2px(10), ViewUtil.dip2px(10));
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout linearLayout = new LinearLayout(currentActivity);
		linearLayout.addView(textView);
		textView.setVisibility(View.VISIBLE);
		return linearLayout;
	}

	public void initRecommend() {
		lvRecommend = (ListView) findViewById(R.id.lvRecommend);
		recommendAdapter = new MainRecommendAdapter(recommendlist);
		lvRecommend.setAdapter(recommendAdapter);
		// Headers appear in the order added: the carousel first, then the navigation grid, both
		// above the recommendations.
		lvRecommend.addHeaderView(lvTopView);
		lvRecommend.addHeaderView(gvNavigation);
		lvRecommend.addFooterView(creatFooterView());

		if (ViewUtil.isNotEmpty(MainData.getTempMainRecommendList())) {
			getRecommendFinished(null);
		} else {
			String cachedJson = ViewUtil.getShardPStringByKey("i_getRecommend");
			if (!ViewUtil.isStrEmpty(cachedJson)) {
				MainData.setTempMainRecommendList(JsonParse.parserMainRecommendList(cachedJson));
				getRecommendFinished(null);
			} else {
				getRecommend();
			}
		}
	}

	/**
	 * 获取首页推荐
	 */
	private void getRecommend() {
		sendToBackgroud("getRecommendFinished", OperateCode.i_getRecommend);
	}

	public void getRecommendFinished(ThreadMessage threadMessage) {
		List<MainRecommend> list = MainData.getTempMainRecommendList();

		if (ViewUtil.isNotEmpty(list)) {
			recommendlist.clear();
			// Entries with items are kept. An entry without items is skipped, unless its price
			// type is set, which stops the scan. For example, [A(items), B(none, no priceType),
			// C(none, priceType set), D(items)] keeps only A.
			for (int i = 0; i < list.size(); i++) {
				if (ViewUtil.isNotEmpty(list.get(i).getItems())) {
					recommendlist.add(list.get(i));
				} else {
					if (!ViewUtil.isStrEmpty(list.get(i).getPriceType())) {
						break;
					}
				}
			}

			// Joins the ids of every item in "floor" entries with commas. For example, floors
			// holding ids a,b and c give "a,b,c", which is split into ["a","b","c"] for the lookup
			// request.
			String shopID = "";
			for (int i = 0; i < recommendlist.size(); i++) {
				if (recommendlist.get(i).getType().equals("floor")) {
					for (int j = 0; j < recommendlist.get(i).getItems().size(); j++) {
						if (shopID.equals("")) {
							shopID = recommendlist.get(i).getItems().get(j).getId();
						} else {
							shopID = shopID + "," + recommendlist.get(i).getItems().get(j).getId();
						}
					}
				}
			}
			String[] ids = shopID.split(",");
			sendToBackgroud(OperateCode.i_getShopIDS, ids);
		}
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {
		OperateCode operateCode = threadMessage.getOperateCode();
		switch (operateCode) {
		case i_getShopIDS:
			List<ShopIDS> list = ShopData.getTempShopIDSList();
			// Each floor item copies image, name, price, code, sales and pattern from every
			// ShopIDS with the same id, so a later match overwrites an earlier one.
			for (int j = 0; j < recommendlist.size(); j++) {
				if (recommendlist.get(j).getType().equals("floor")) {
					for (int k = 0; k < recommendlist.get(j).getItems().size(); k++) {
						for (int i = 0; i < list.size(); i++) {
							if (recommendlist.get(j).getItems().get(k).getId().equals(list.get(i).getId())) {
								recommendlist.get(j).getItems().get(k).setImageUrl(list.get(i).getImageUrl());
								recommendlist.get(j).getItems().get(k).setName(list.get(i).getName());
								recommendlist.get(j).getItems().get(k).setPrice(list.get(i).getPrice());
								recommendlist.get(j).getItems().get(k).setCode(list.get(i).getCode());
								recommendlist.get(j).getItems().get(k).setSales(list.get(i).getSales());
								recommendlist.get(j).getItems().get(k).setPatternId(list.get(i).getPatternId());
							}
						}
						// Items still without an image after the merge get the placeholder image
						// URL.
						if (ViewUtil.isStrEmpty(recommendlist.get(j).getItems().get(k).getImageUrl())) {
							recommendlist.get(j).getItems().get(k).setImageUrl(InterfaceUitls.getImageNoImageUrl());
						}
					}
				}
			}
			// The list is refreshed once, after every item has been updated.
			recommendAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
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
