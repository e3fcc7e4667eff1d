/*
 * Shows the shopping cart, stored as JSON in shared preferences under "ShopCart" and grouped into
 * OrderCartAll entries. On open it sends each item's sku id and buy count as i_getRefresh. If the
 * reply is marked dirty, the returned counts replace the local ones and totals are recomputed. The
 * cart is written back on every pause, and totals are redrawn on every resume.
 */
package com.brirerel.gmqsc.ui;

import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.data.ShopData;
import com.brirerel.gmqsc.domain.OrderCartAll;
import com.brirerel.gmqsc.domain.Refresh;
import com.brirerel.gmqsc.domain.ShopBuy.ShopCart;
import com.brirerel.gmqsc.parse.JsonParse;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class MainTwoActivity extends BaseActivity {

	private Button btnClear;
	private Button btnBalance;
	private TextView tvSumPrice;
	private ListView lvShopCart;

	CommonAdapter cartAdapter;

	/**
	 * Reassigned only when cached JSON is parsed in initViews, before the adapter receives it;
	 * after that it is changed only in place.
	 */
	List<OrderCartAll> orderCartListAll = new ArrayList<OrderCartAll>();
	private List<ShopCart> shopCartList = new ArrayList<ShopCart>();

	@Override
	protected void initViews() {
		setContentView(R.layout.main_two_activity);
		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);

		lvShopCart = (ListView) findViewById(R.id.lvShopCart);
		btnClear = (Button) findViewById(R.id.btnClear);
		btnBalance = (Button) findViewById(R.id.btnBalance);
		tvSumPrice = (TextView) findViewById(R.id.tvSumPrice);

		String shopCartListJson = ViewUtil.getShardPStringByKey("ShopCart");
		if (!ViewUtil.isStrEmpty(shopCartListJson)) {
			orderCartListAll = JsonParse.parserOrderCartListAll(shopCartListJson);
		}

		cartAdapter = new CartGroupAdapter(this, currentActivity, orderCartListAll, R.layout.hj_balance_row);
		lvShopCart.setAdapter(cartAdapter);

		// Totals are drawn by message 1 on a SumPriceHandler 300 ms later rather than computed at
		// once.
		new SumPriceHandler(this).sendEmptyMessageDelayed(1, 300);

		if (orderCartListAll.size() > 0) {
			shopCartList.clear();
			for (int i = 0; i < orderCartListAll.size(); i++) {
				// Flattens every item of every group into a skuId/buyCount pair. An empty cart
				// sends no request and shows no progress dialog.
				for (int j = 0; j < orderCartListAll.get(i).getItems().size(); j++) {
					ShopCart shopCart = new ShopCart();
					shopCart.setSkuId(orderCartListAll.get(i).getItems().get(j).getSkus().getId());
					shopCart.setBuyCount(orderCartListAll.get(i).getItems().get(j).getBuyCount());
					shopCartList.add(shopCart);
				}
			}
			String jsonString = ViewUtil.getListToJson(shopCartList);
			sendToBackgroud(OperateCode.i_getRefresh, jsonString);
			showProgressDialog();
		}
	}

	/**
	 * Writes a group's discounted price to priceView. The discount is min(createProductCount,
	 * buyCount) times the unit price. For example, items 10×2 and 5×1 give a sum of 25 and a count
	 * of 3; with createProductCount 5 and unit price 2 the discount is 3×2=6, giving 19.
	 * Preview-only groups show ¥0.0 and return 0.0.
	 */
	final double setPreferentialSumPrice(OrderCartAll orderCartAll, TextView priceView) {
		double rtn = 0.0;
		if (orderCartAll.isPreviewOnly()) {
			priceView.setText("¥0.0");
		} else {
			double sumPrice = 0.0;
			int buyCount = 0;
			for (int i = 0; i < orderCartAll.getItems().size(); i++) {
				sumPrice += orderCartAll.getItems().get(i).getSkus().getPrice() * orderCartAll.getItems().get(i).getBuyCount();
				buyCount += orderCartAll.getItems().get(i).getBuyCount();
			}
			double preferential = 0.0;
			if (orderCartAll.getCreateProductCount() > buyCount) {
				preferential = buyCount * orderCartAll.getCreateProductUnitPrice();
			} else {
				preferential = orderCartAll.getCreateProductCount() * orderCartAll.getCreateProductUnitPrice();
			}
			rtn = sumPrice - preferential;

			// With no discount, only the rounded sum is shown.
			if (rtn == sumPrice) {
				priceView.setText("¥" + MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN));
			} else {
				priceView.setText("¥" + MathUtil.round(rtn, 2, BigDecimal.ROUND_HALF_EVEN) + " " + "已优惠:¥" + preferential);
			}
		}
		return rtn;
	}

	/**
	 * Adds each group's getSumPrice and every item's buy count. The number of groups fills the
	 * style count, and the total is shown in orange-red through Html.fromHtml.
	 */
	final void initSumPrice() {
		double sumPrice = 0.0;
		int buyCount = 0;
		for (int i = 0; i < orderCartListAll.size(); i++) {
			sumPrice += orderCartListAll.get(i).getSumPrice();
			for (int j = 0; j < orderCartListAll.get(i).getItems().size(); j++) {
				buyCount += orderCartListAll.get(i).getItems().get(j).getBuyCount();
			}
		}
		tvSumPrice.setText(Html.fromHtml("进货单共" + orderCartListAll.size() + "款," + buyCount + "件商品,合计:<font color=\"#ff3c00\">¥" + MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"));
	}

	private void setShopCartJson() {

		if (orderCartListAll.size() > 0) {
			ViewUtil.setShardPString("ShopCart", ViewUtil.getListToJson(orderCartListAll));
		} else {
			// An empty string makes the next initViews skip parsing, because it checks isStrEmpty.
			ViewUtil.setShardPString("ShopCart", "");
		}

	}

	@Override
	protected void initEvents() {
		btnClear.setOnClickListener(new ClearCartListener(this));
		btnBalance.setOnClickListener(new CheckoutClickListener(this));
	}

	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {
		hideProgressDialog();
		OperateCode operateCode = threadMessage.getOperateCode();
		switch (operateCode) {
		case i_getRefresh:
			Refresh items = ShopData.getTempRefresh();
			// Local counts change only when the reply is marked dirty; otherwise nothing is
			// redrawn.
			if (ViewUtil.isNotEmpty(items) && items.isDirty()) {
				for (int j = 0; j < items.getItems().size(); j++) {
					for (int k = 0; k < orderCartListAll.size(); k++) {
						// The break ends the search within the current group at the first sku
						// match, but later groups are still searched.
						for (int i = 0; i < orderCartListAll.get(k).getItems().size(); i++) {
							if (items.getItems().get(j).getSkuId().equals(orderCartListAll.get(k).getItems().get(i).getSkus().getId())) {
								orderCartListAll.get(k).getItems().get(i).setBuyCount(items.getItems().get(j).getBuyCount());
								break;
							}
						}
					}

				}
				cartAdapter.notifyDataSetChanged();
				new SumPriceHandler(this).sendEmptyMessageDelayed(1, 300);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		// Saving before super.onPause keeps the stored cart in step with changes made on this
		// page.
		setShopCartJson();
		super.onPause();
	}

	@Override
	protected void onResume() {
		cartAdapter.notifyDataSetChanged();
		initSumPrice();
		super.onResume();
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
