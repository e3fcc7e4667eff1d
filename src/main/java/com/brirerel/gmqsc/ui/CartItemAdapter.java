/*
 * Adapts OrderCartAll cart items to list rows. convert casts each bean to CartItem, and
 * bindCartItem fills the name, stock and buy count. It then attaches fresh minus, add and remove
 * listeners, which carry this adapter and the row position. The first two also carry the item and
 * the amount view. Because new listeners are made on each bind, a recycled row acts on its current
 * item.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.OrderCartAll;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Cart list adapter.
 */
class CartItemAdapter extends CommonAdapter {
    final HJ_AddShoppingCart cart;

    CartItemAdapter(HJ_AddShoppingCart cart, Context context, List mData, int layoutId) {
        super(context, mData, layoutId);
        this.cart = cart;
    }

    /**
     * 构造与绑定数据
     */
    @Override
    public void convert(ViewHolder holder, Object bean, int position) {
        // The cast throws ClassCastException if the list holds anything other than CartItem.
        bindCartItem(holder, (OrderCartAll.CartItem) bean, position);
    }

    /**
     * Binds one cart item into the list row.
     *
     * @param holder   UI holder
     * @param item     cart item
     * @param position position
     */
    public void bindCartItem(ViewHolder holder, OrderCartAll.CartItem item, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        TextView tvStock = (TextView) holder.getView(R.id.tvStock);
        TextView tvAmount = (TextView) holder.getView(R.id.tvAmount);
        Button btnReduce = (Button) holder.getView(R.id.btnReduce);
        Button btnAdd = (Button) holder.getView(R.id.btnAdd);

        ImageView ivDelete = (ImageView) holder.getView(R.id.ivDelete);
        String s = item.getSkus().getDesc();
        // With no SKU description, the SKU name is shown. Otherwise the label prefixes are
        // stripped, so "颜色分类：红; 尺码：XL" becomes "红 XL".
        if (ViewUtil.isStrEmpty(s)) {
            tvName.setText(item.getSkus().getName());
        } else {
            s = s.replaceAll("颜色分类：", "");
            s = s.replaceAll("; 尺码：", " ");
            tvName.setText(s);
        }
        //商品库存
        tvStock.setText("库存:" + item.getSkus().getStock());
        // tvAmount is passed to the minus and add listeners so they can update the shown count.
        tvAmount.setText(String.valueOf(item.getBuyCount()));

        btnReduce.setOnClickListener(new CartItemMinusListener(this, item, tvAmount, position));
        btnAdd.setOnClickListener(new CartAddClickListener(this, item, tvAmount, position));
        ivDelete.setOnClickListener(new CartItemRemoveListener(this, position));
    }

}
