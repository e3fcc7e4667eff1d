/*
 * Lets the user request a refund for one product of an order; the product comes from the static
 * tempProducts field and the order id from the ORDER_ID intent extra. initViews closes the screen
 * when tempProducts is empty. Otherwise, initProducts builds one return entry per SKU, shows the
 * image, name and first item's price, asks the backend whether zero-stock ordering is allowed, and
 * fills the SKU grid. Results arrive in receiveRequest: a successful return opens the order list,
 * and the zero-stock answer sets isZeroStockUseable.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.domain.OrderReturn;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.util.ArrayList;
import java.util.List;

public class HJ_OrderDetailReturnsActivity extends BaseActivity {
	
	//接收传值的参数键
	public static final String ORDER_ID = "ORDER_ID";
	//订单的id
	String orderId = "";
	//编辑框的名称
	EditText edtRemark,edtAccount,edtAccountRemark;
	TextView tvReturnType;
	//退货的button
	private Button btnConfirm;
	//是否有sku货下单，可以的话就取true
	boolean isZeroStockUseable = false;
	//包含skuid的list
	List<OrderReturn.ItemsBean> returnItems = new ArrayList<>();
	//退货产品的静态变量
	public static Order.ProductsBean tempProducts = null;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.hj_order_detail_returns_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.SetTvName("申请退款");
		mBottombar.setVisibility(View.GONE);
		//接收传值过来的参数
		orderId = getIntent().getStringExtra(ORDER_ID);
		tvReturnType = (TextView) findViewById(R.id.tvReturnType);
		edtRemark = (EditText) findViewById(R.id.edtRemark);
		edtAccount = (EditText) findViewById(R.id.edtAccount);
		edtAccountRemark = (EditText) findViewById(R.id.edtAccountRemark);
		btnConfirm = (Button) findViewById(R.id.btnConfirm);
		//退货的默认方式为质量问题
		tvReturnType.setText("质量问题");
		
		if (ViewUtil.isNotEmpty(tempProducts))
		{
			initProducts();
		}
		else
		{
			finish();
		}
		
	}
	
	//初始化退货页面
	private void initProducts() {
		//退货的是一个商品里面的所有sku
		for (Order.ProductsBean.ItemsBean item : tempProducts.getItems()) {
			// Each return entry carries only the SKU id of one item, so a product with three SKUs
			// yields three entries.
			OrderReturn.ItemsBean orderItems = new OrderReturn.ItemsBean();
			orderItems.setSkuId(item.getSkuId());
			returnItems.add(orderItems);
		}
		
		//退货的图片
		ImageView imageView = (ImageView) findViewById(R.id.ivLogo);
		//通过glide获得图片
		Glide.with(currentActivity).load(InterfaceUitls.getImageUrl(tempProducts.getImageUrl())).thumbnail(0.1f)
				.into(imageView);
		((TextView) findViewById(R.id.tvName)).setText(tempProducts.getProductName());
		((TextView) findViewById(R.id.tvPrice)).setText("¥"+String.valueOf(tempProducts.getItems().get(0).getUnitPrice()));
		//提示信息不可见
		((TextView) findViewById(R.id.tvNotice)).setVisibility(View.GONE);
		
		//获得无货下单的权限
		sendToBackgroud(OperateCode.i_getZeroStockUseable, orderId,String.valueOf(tempProducts.getProductId()));
		
		//商品的sku,通过网格视图显示出来
		MyGridView myGridView = (MyGridView) findViewById(R.id.gvSkus);
		// The grid reuses the shop cart row layout for each SKU item.
		myGridView.setAdapter(new ReturnItemAdapter(this, currentActivity, tempProducts.getItems(),
                R.layout.hj_shop_cart_row));
	}

	//初始化事件
	@Override
	protected void initEvents() {
		tvReturnType.setOnClickListener(new ReturnTypeClickListener(this));
		btnConfirm.setOnClickListener(new SubmitReturnClickListener(this));
	}

	//处理后台返回的结果
	@Override
	protected void receiveRequest(ThreadMessage threadMessage) {
		hideProgressDialog();
		OperateCode opc = threadMessage.getOperateCode();
		switch (opc) {
		case i_setOrderReturn:
			// The return request counts as done only when the response text is exactly "success";
			// the user is then sent to the order list.
			if (threadMessage.getHttpType().equals("success")) {
				ViewUtil.showToast("操作成功!", false);
				startCOActivity(HJ_OrderActivity.class);
			} else {
				ViewUtil.showToast("操作失败!", false);
			}
			break;

		case i_getZeroStockUseable:
			// Any answer other than exactly "true", including an error text, leaves zero-stock
			// ordering disabled.
			if (threadMessage.getHttpType().equals("true")) {
				isZeroStockUseable = true;
			} else {
				isZeroStockUseable = false;
			}			
			break;
		default:
			break;
		}
	}
	

}
