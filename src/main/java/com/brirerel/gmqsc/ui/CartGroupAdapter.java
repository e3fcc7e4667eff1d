/*
 * Binds each product group of the cart (OrderCartAll) to a row showing name, code, thumbnail and
 * the group's preferential sum. Each row also holds a nested grid of the group's SKU items driven
 * by CartGroupItemAdapter. The row position is passed to the nested adapter, which uses it to
 * reach the same group in activity.orderCartListAll, so this adapter's data and that list must
 * line up index by index. Tapping the row opens the product detail screen.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.OrderCartAll;
import com.brirerel.gmqsc.utils.InterfaceUitls;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class CartGroupAdapter extends CommonAdapter {
    /**
     * Shared with the nested adapter and its listeners, which update orderCartListAll and the
     * totals through it.
     */
    final MainTwoActivity activity;

    CartGroupAdapter(MainTwoActivity activity, Context context, List datas, int layoutId)
    {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    public void bindItem(ViewHolder mHolder, OrderCartAll order,int position) {
        ImageView ivIco = (ImageView) mHolder.getView(R.id.ivIco);
        TextView tvName = (TextView) mHolder.getView(R.id.tvName);
        TextView tvCode = (TextView) mHolder.getView(R.id.tvCode);
        TextView tvPrice = (TextView) mHolder.getView(R.id.tvPrice);
        MyGridView gvShopCart = (MyGridView) mHolder.getView(R.id.gvShopCart);
        String strName=order.getName();
        if (!ViewUtil.isStrEmpty(strName)){
            tvName.setText(strName);
        }
        String strCode=order.getCode();
        if (!ViewUtil.isStrEmpty(strCode)){
            tvCode.setText("编号:"+strCode);
        }
        // Glide loads the URL built by InterfaceUitls into ivIco, showing a thumbnail at a tenth
        // of full size first, tied to the current activity.
        Glide.with(BaseActivity.currentActivity).load(InterfaceUitls.getImageUrl(order.getImageUrl())).thumbnail(0.1F).into(ivIco);
        // The sum is recomputed on every bind and written into the list entry at the same index as
        // this row.
        activity.orderCartListAll.get(position).setSumPrice(this.activity.setPreferentialSumPrice(order,tvPrice));
        mHolder.getConvertView().setOnClickListener(new ShopDetailClickListener(this,order));
        // A fresh nested adapter is built on each bind from order.getItems(). It is given this
        // row's price view so item changes can rewrite the group sum in place.
        CartGroupItemAdapter adapter = new CartGroupItemAdapter(this,BaseActivity.currentActivity,order.getItems(),R.layout.hj_shop_cart_row,position,order,tvPrice);
        gvShopCart.setAdapter(adapter);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        OrderCartAll order = (OrderCartAll) item;
        bindItem(holder,order,position);
    }
}
