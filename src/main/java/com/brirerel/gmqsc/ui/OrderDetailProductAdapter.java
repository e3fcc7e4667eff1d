/*
 * Binds each product of the detail screen's order into a list row: its image, its name, its first
 * item's unit price, and one row per item, built in code, with SKU text and count. A return button
 * shows only when the static tempOrder has status 5 and opens the returns screen for that product.
 * Tapping the row opens the product's shop detail screen.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.MathUtil;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

class OrderDetailProductAdapter extends CommonAdapter{
	/**
	 * Detail activity that the row listeners use to start the returns and shop detail screens.
	 */
	final HJ_OrderDetailActivity activity;
	
	OrderDetailProductAdapter(HJ_OrderDetailActivity activity, Context context, List datas, int layoutId) {
		super(context, datas, layoutId);
        this.activity = activity;
	}

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
		// Each data element must be an Order.ProductsBean; any other type throws
		// ClassCastException here.
		bindProduct(holder, (Order.ProductsBean) data, position);
    }
	
	public void bindProduct(ViewHolder holder, Order.ProductsBean product, int pos){
        final ImageView ivLogo;
        TextView tvName;
        TextView tvPrice;
        TextView tvNotice;
        LinearLayout llSku;
        Button btnReturn;
		ivLogo = holder.getView(R.id.ivLogo);
		tvName = holder.getView(R.id.tvName);
        tvPrice = holder.getView(R.id.tvPrice);
        tvNotice = holder.getView(R.id.tvNotice);
        llSku = holder.getView(R.id.llSku);
        btnReturn = holder.getView(R.id.btnReturn);

        // Both branches set the visibility, so the result never depends on the view's earlier
        // state; status comes from the static tempOrder, not from the product.
        if (HJ_OrderDetailActivity.tempOrder.getStatus() == 5){
            btnReturn.setVisibility(View.VISIBLE);
        }else {
            btnReturn.setVisibility(View.GONE);
        }

		
		// thumbnail(0.1f) has Glide show a tenth-size image while the full one loads; the URL
		// comes from InterfaceUitls.getImageUrl applied to the product's image path.
		Glide.with(BaseActivity.currentActivity).load(InterfaceUitls.getImageUrl(product.getImageUrl())).thumbnail(0.1f).into(ivLogo);

        tvName.setText(product.getProductName());

		// Shows only the first item's unit price, even when the product has several items; an
		// empty items list throws IndexOutOfBoundsException here.
		tvPrice.setText("¥" + MathUtil.round(product.getItems().get(0).getUnitPrice(),2,BigDecimal.ROUND_HALF_EVEN));

        tvNotice.setVisibility(View.GONE);


        // Adds one row per item, in place of a recycled row's: the SKU description on the left and
        // the buy count, such as "×2", on the right.
        llSku.removeAllViews();
        // Views use BaseActivity.currentActivity as context; the SKU text has weight 1, so it
        // takes the width the count does not need and the count sits at the right edge.
        for(int i = 0; i < product.getItems().size(); i++){
            LinearLayout llRow = new LinearLayout(BaseActivity.currentActivity);
            llRow.setOrientation(LinearLayout.HORIZONTAL);
            llRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView tvSkuDesc = new TextView(BaseActivity.currentActivity);
            tvSkuDesc.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tvSkuDesc.setTextSize(15);
            tvSkuDesc.setTextColor(ViewUtil.getResColor(R.color.black));
            tvSkuDesc.setText(product.getItems().get(i).getSkuDesc());
            llRow.addView(tvSkuDesc);
            TextView tvCount = new TextView(BaseActivity.currentActivity);
            tvCount.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvCount.setTextSize(15);
            tvCount.setTextColor(ViewUtil.getResColor(R.color.black));
            tvCount.setText("×" + String.valueOf(product.getItems().get(i).getBuyCount()));
            llRow.addView(tvCount);
            llSku.addView(llRow);
        }


        //退换货监听器绑定
        btnReturn.setOnClickListener(new ReturnProductClickListener(this, product));

		//详情界面跳转监听器绑定
        holder.getConvertView().setOnClickListener(new ShopDetailNavListener(this, product));
	}
	
}
