/*
 * Binds each order into an order-list row: id, formatted submit time, status label, a nested grid
 * of its products, total item count and total price. The close and pay buttons are hidden first
 * and shown only for status 1. Each button gets a new listener that holds this adapter and the
 * order; the pay listener also gets the price text computed here.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

class OrderListAdapter extends CommonAdapter{
	
	/**
	 * Order screen the row listeners reach to pay, send the close request or start other screens.
	 */
	final HJ_OrderActivity orderActivity;
	
	OrderListAdapter(HJ_OrderActivity orderActivity, Context context, List datas, int layoutId) {
		super(context, datas, layoutId);
		this.orderActivity = orderActivity;
	}

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
		// Each element must be an Order; any other type throws ClassCastException.
		bindOrder(holder, (Order) data, position);
    }
	
	public void bindOrder(ViewHolder holder, Order order, int pos){
		final TextView tvOrderId;
		TextView tvState;
		MyGridView gvItems;
		TextView tvOrderCount;
		TextView tvPriceSum;
		TextView tvCreateDate;
		Button btnDelete;
		Button btnPay;
		String orderId;
		String createDate;
		String stateStr;
		String priceSumStr;
		int itemCount;
		
		tvOrderId = holder.getView(R.id.tvOrderId);
		tvState = holder.getView(R.id.tvState);
		gvItems = holder.getView(R.id.gvItems);
		tvOrderCount = holder.getView(R.id.tvOrderCount);
		tvPriceSum = holder.getView(R.id.tvPriceSum);
		tvCreateDate = holder.getView(R.id.tvCreatDate);
		btnDelete = holder.getView(R.id.btnDelete);
		btnPay = holder.getView(R.id.btnPay);
		
		//初始化按钮状态
		btnDelete.setVisibility(View.GONE);
		btnPay.setVisibility(View.GONE);

		//初始化订单号
		orderId = order.getId();
		// An empty id leaves the text view's earlier text in place.
		if (!ViewUtil.isStrEmpty(orderId)){
			tvOrderId.setText("订单号:" + orderId);
		}

		//初始化创建时间
		createDate = order.getCreateDate();
		if (!ViewUtil.isStrEmpty(createDate)){
			tvCreateDate.setText("提交时间:" + ViewUtil.getGMTToDate(createDate));
		}

		//初始化订单状态
		switch (order.getStatus()){
			case 1:
				stateStr = "等待付款";
				btnDelete.setVisibility(View.VISIBLE);
	
				btnPay.setVisibility(View.VISIBLE);
				break;
			case 2:
				stateStr = "等待发货";
				break;
			case 3:
				stateStr = "已经发货";
				break;
			case 4:
				stateStr = "已经关闭";
				break;
			case 5:
				stateStr = "已经完成";
				break;
			default:
				stateStr = "未知";
				break;
		}
		tvState.setText(stateStr);

		//初始化订单商品图片表
		OrderProductAdapter orderProductAdapter = new OrderProductAdapter(this, BaseActivity.currentActivity, order.getProducts(), R.layout.hj_order_son_row, order);
		// A new child adapter is built on each bind, with this adapter and the order, so a product
		// tap can reach orderActivity and the order.
		gvItems.setAdapter(orderProductAdapter);

		//计算商品总价
		double sumPrice = 0;
		itemCount = 0;
		// Adds buyCount × unitPrice over every item of every product, and adds up the buy counts:
		// items (2 × 4.5) and (3 × 1.0) give 12.0 and 5.
		for (int j = 0; j < order.getProducts().size(); j++){
			for (int ii = 0; ii < order.getProducts().get(j).getItems().size(); ii++){
				sumPrice += order.getProducts().get(j).getItems().get(ii).getBuyCount() * order.getProducts().get(j).getItems().get(ii).getUnitPrice();
				itemCount += order.getProducts().get(j).getItems().get(ii).getBuyCount();
			}
		}
    	// Rounded to 2 places, String.valueOf gives text like "22.0". The pay listener passes this
    	// same string on as the price.
    	priceSumStr = String.valueOf(MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN));

		//初始化总价,商品件数
		tvOrderCount.setText("共" + String.valueOf(itemCount) + "件商品　合计");
		tvPriceSum.setText("¥" + priceSumStr);
		
		//初始化按钮监听器
		btnDelete.setOnClickListener(new CloseOrderClickListener(this, order));
		// The price text is fixed at bind time, so the pay sheet passes on the total computed in
		// this bind.
		btnPay.setOnClickListener(new PayOptionsClickListener(this, order, priceSumStr));
	}
	
}
