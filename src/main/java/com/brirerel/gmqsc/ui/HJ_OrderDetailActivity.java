/*
 * Shows one order passed in through the static tempOrder field: its id, a status label, item count
 * and total, creation time, and a list of its products. initViews closes the screen when tempOrder
 * is empty; otherwise it fills the header through initProducts and binds the product adapter. For
 * an order awaiting payment, the delete and pay buttons appear, and their listeners receive this
 * activity. A close request is answered in receiveRequest by re-running initProducts. onDestroy
 * clears tempOrder, so the caller must set it before each launch.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.math.BigDecimal;

public class HJ_OrderDetailActivity extends BaseActivity {

	//订单buttton的名称
	private Button btnDelete,btnPay;
	//接收跳转参数的订单
	public static Order tempOrder = null;
	private ListView lvOrderDetail;
	//商品订单的adpater
	private CommonAdapter orderAdapter;
	//订单的总价
	String sumPriceStr = "";
	
	@Override
	protected void initViews() {
		setContentView(R.layout.hj_order_detail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.SetTvName("订单商品");
		mBottombar.setVisibility(View.GONE);
		
		btnDelete = (Button) findViewById(R.id.btnDelete);
		btnPay = (Button) findViewById(R.id.btnPay);
		lvOrderDetail = (ListView) findViewById(R.id.lvOrderDetail);
		
		if (ViewUtil.isNotEmpty(tempOrder))
		{
			initProducts();
		}
		else
		{
			finish();
			// Returning here matters because the adapter below reads tempOrder.getProducts(),
			// which would be called on a null order.
			return;
		}
		
		//订单的adpater
		orderAdapter = new OrderDetailProductAdapter(this,currentActivity,tempOrder.getProducts(),
				R.layout.hj_order_detail_row);
		lvOrderDetail.setAdapter(orderAdapter);
		
	}

	//详细商品选项
	final void initProducts(){
		((TextView)findViewById(R.id.tvOrderId)).setText("订单号:"+tempOrder.getId());
		TextView tvStatus = (TextView) findViewById(R.id.tvStatus);
		String status = "";
		// Both buttons start hidden on every call, so when initProducts runs again after a close
		// request they reappear only if the status is still 1.
		btnDelete.setVisibility(View.GONE);
		btnPay.setVisibility(View.GONE);
		switch (tempOrder.getStatus()) {
		case 1:
			status = "等待付款";
			btnDelete.setVisibility(View.VISIBLE);
			btnPay.setVisibility(View.VISIBLE);
			break;
		case 2:
			status = "等待发货";
			break;
		case 3:
			status = "已经发货";
			break;
		case 4:
			status = "已经关闭";
			break;
		case 5:
			status = "已经完成";
			break;
		default:
			status = "未知";
			break;
		}
		tvStatus.setText(status);
		
		TextView tvOrderCount = (TextView) findViewById(R.id.tvOrderCount);
		TextView tvPriceSum = (TextView) findViewById(R.id.tvPriceSum);
		double sumPrice = 0;
		int orderCount = 0;
		// Totals cover every item of every product: the count adds buyCount and the price adds
		// buyCount × unitPrice, e.g. items 2×9.9 and 1×5 give 3 pieces and 24.8.
		for (int i = 0; i < tempOrder.getProducts().size(); i++) {
			for (int j = 0; j < tempOrder.getProducts().get(i).getItems().size(); j++) {
				sumPrice += tempOrder.getProducts().get(i).getItems().get(j).getBuyCount()*tempOrder.getProducts().get(i).getItems().get(j).getUnitPrice();
				orderCount += tempOrder.getProducts().get(i).getItems().get(j).getBuyCount();
			}
		}
		// Rounding uses BigDecimal.ROUND_HALF_EVEN, so an exact tie goes to the even neighbour
		// rather than always up.
		sumPriceStr = String.valueOf(MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN));
		tvOrderCount.setText("共"+String.valueOf(orderCount)+"件商品　合计");
		tvPriceSum.setText("¥"+sumPriceStr);
		
		TextView tvCreatDate = (TextView) findViewById(R.id.tvCreatDate);
		String createDate = tempOrder.getCreateDate();
		if (!ViewUtil.isStrEmpty(createDate))
		{
			tvCreatDate.setText("提交时间:"+ViewUtil.getGMTToDate(createDate));			
		}
		
	}
	
	@Override
	protected void initEvents() {
		//delete就是设为close状态
		btnDelete.setOnClickListener(new DetailCloseOrderClickListener(this));
		//点击时支付
		btnPay.setOnClickListener(new DetailPayOptionsClickListener(this));
	}
	
	//设置app的支付
	final void setAppPay(Order order,boolean isWCpay){
		
		String title = "";
		String body = "";
		// With several products, the title is a fixed label and the body joins all product names
		// with commas, e.g. A and B give "A,B". With one product, its name serves as both.
		if (order.getProducts().size()>1)
		{
			title = "多件商品";
			for (Order.ProductsBean product : order.getProducts()) {
				if (body.equals(""))
				{
					body = product.getProductName();
				}
				else
				{
					body += ","+product.getProductName();
				}
			}
		}
		else
		{
			body = order.getProducts().get(0).getProductName();
			title = body;
		}
		
		// The amount is recomputed from the passed order rather than taken from sumPriceStr, using
		// the same rounding.
		double sumPrice = 0;
		for (int i = 0; i < order.getProducts().size(); i++) {
			for (int j = 0; j < order.getProducts().get(i).getItems().size(); j++) {
				sumPrice += order.getProducts().get(i).getItems().get(j).getBuyCount()*order.getProducts().get(i).getItems().get(j).getUnitPrice();
			}
		}
		
		PayUtils payutils = new PayUtils();
		if (isWCpay)
		{
			// In debug builds the charge is fixed at 0.01 whatever the order total.
			if (ViewUtil.getIsDebug())
			{
				//测试1分钱
				payutils.setWXPay(order.getId(), title, body, "0.01");
			}
			else
			{
				payutils.setWXPay(order.getId(), title, body, String.valueOf(MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN)));
			}			
		}
		else
		{
			if (ViewUtil.getIsDebug())
			{
				//测试1分钱
				payutils.setAliPay(order.getId(), title, body, "0.01");
			}
			else
			{
				payutils.setAliPay(order.getId(), title, body, String.valueOf(MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN)));
			}
			
			//支付的回调接口(主要用来进行提示用户是否支付成功)
			payutils.registerSuccessCallBack(new DetailPaySuccessCallback(this));
			payutils.registerFailCallBack(new DetailPayFailCallback(this));
		}
	}

	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {
		hideProgressDialog();
		OperateCode opc = threadMessage.getOperateCode();
		// 设置订单关闭
		switch (opc) {
		case i_setOrderClose:
			// Success is an exact match on the whole response text, so any other formatting counts
			// as failure.
			if (threadMessage.getHttpType().equals("{\"success\":true}")) {
				ViewUtil.showToast("操作成功!", false);			
				initProducts();	
			} else {
				ViewUtil.showToast("操作失败!", false);
			}
			break;
		default:
			break;
		}
	}
	
	//屏幕销毁
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//销毁static变量
		tempOrder = null;
	}

}
