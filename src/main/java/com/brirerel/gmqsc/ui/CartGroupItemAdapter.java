/*
 * Binds the SKU items of one cart group inside the nested grid, showing name, stock and buy count
 * with minus, plus and delete controls. It keeps the owning adapter, the group's index in
 * orderCartListAll, the group object and the group's price view. Its listeners use these to change
 * counts, remove items, and refresh the group sum and the cart total.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.OrderCartAll;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class CartGroupItemAdapter extends CommonAdapter {
    final CartGroupAdapter owner;
    /**
     * Index of the group in the activity's orderCartListAll. The position parameter of bindItem is
     * instead the item's index within the group.
     */
    final int position;
    /**
     * Price view of the group row, rewritten when an item's count changes or an item is removed.
     */
    final TextView sumView;
    final OrderCartAll order;

    CartGroupItemAdapter(CartGroupAdapter owner, Context context, List datas, int layoutId, int position,OrderCartAll order, TextView sumView)
    {
        super(context, datas, layoutId);
        this.owner = owner;
        this.position = position;
        this.order = order;
        this.sumView = sumView;
    }

    public void bindItem(ViewHolder mHolder, OrderCartAll.CartItem item,int position) {
        TextView tvName = (TextView) mHolder.getView(R.id.tvName);
        TextView tvStock = (TextView) mHolder.getView(R.id.tvStock);
        TextView tvAmount = (TextView) mHolder.getView(R.id.tvAmount);
        Button btnReduce = (Button) mHolder.getView(R.id.btnReduce);
        Button btnAdd = (Button) mHolder.getView(R.id.btnAdd);
        ImageView ivDelete = (ImageView) mHolder.getView(R.id.ivDelete);
        tvName.setText(item.getSkus().getName());
        tvStock.setText("库存:"+item.getSkus().getStock());
        tvAmount.setText(String.valueOf(item.getBuyCount()));
        // Both count listeners share tvAmount, so they can show the new count without a rebind.
        // The delete listener needs only the item index because it removes by index and then
        // rebinds the whole cart.
        btnReduce.setOnClickListener(new ReduceCartCountListener(this,item,tvAmount,position));
        btnAdd.setOnClickListener(new AddCartCountListener(this,item,tvAmount,position));
        ivDelete.setOnClickListener(new DeleteCartItemListener(this,position));
    }


    @Override
    public void convert(ViewHolder holder, Object bean, int position) {
        // Items are cast to OrderCartAll.CartItem, so the group's item list must hold only that
        // type.
        OrderCartAll.CartItem item = (OrderCartAll.CartItem)bean;
        bindItem(holder,item,position);
    }
}
