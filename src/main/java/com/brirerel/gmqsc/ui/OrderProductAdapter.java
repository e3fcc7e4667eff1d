/*
 * Binds each product of one order into a cell of the grid inside an order-list row: image, name
 * when present, and first item's unit price. A click on any cell opens the detail screen for the
 * whole order, not the product, by way of the order and the parent adapter held here.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class OrderProductAdapter extends CommonAdapter{
	final Order order;
    final OrderListAdapter parentAdapter;

	OrderProductAdapter(OrderListAdapter parentAdapter, Context context, List datas, int layoutId, Order order) {
		super(context, datas, layoutId);
        this.parentAdapter = parentAdapter;
		this.order = order;
	}

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
		bindProduct(holder, (Order.ProductsBean) data, position);
    }
	
	public void bindProduct(ViewHolder holder, Order.ProductsBean product, int pos){
        final ImageView ivLogo;
        TextView tvName;
        TextView tvPrice;
        TextView tvNotice;
		ivLogo = holder.getView(R.id.ivLogo);
		tvName = holder.getView(R.id.tvName);
        tvPrice = holder.getView(R.id.tvPrice);
        tvNotice = holder.getView(R.id.tvNotice);


        tvNotice.setVisibility(View.GONE);
		
		Glide.with(BaseActivity.currentActivity).load(InterfaceUitls.getImageUrl(product.getImageUrl())).thumbnail(0.1f).into(ivLogo);

        String nameStr;
        nameStr = product.getProductName();
        // An empty name leaves the cell's earlier text in place.
        if (!ViewUtil.isStrEmpty(nameStr)) {
			tvName.setText(nameStr);
        }

        String priceStr;
        // Shows the first item's unit price as plain String.valueOf text with no rounding, so 5.5
        // appears as ¥5.5; an empty items list throws IndexOutOfBoundsException.
        priceStr = String.valueOf(product.getItems().get(0).getUnitPrice());
        if (!ViewUtil.isStrEmpty(priceStr)) {
            tvPrice.setText("¥" + priceStr);
        }


		//详情界面跳转监听器绑定
        holder.getConvertView().setOnClickListener(new OrderDetailNavListener(this));
	}
	
}
