/*
 * Handles the plus button on one cart item row by computing a new buy count for that SKU item. The
 * count is written to the bound item and to the matching entry in the activity's orderCartListAll.
 * The group's preferential sum and the overall total are then recomputed. The group is found by
 * the adapter's position and the item by this listener's own position, so both indexes must still
 * match the lists when the button is tapped.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.gmqsc.domain.OrderCartAll;

class AddCartCountListener implements View.OnClickListener {

    /**
     * Index of the item within its group's getItems() list, not the group's index.
     */
    final int position;
    final CartGroupItemAdapter parent;
    final OrderCartAll.CartItem item;
    final TextView countView;

    AddCartCountListener(CartGroupItemAdapter parent, OrderCartAll.CartItem item, TextView countView, int position)
    {
        this.parent = parent;
        this.item = item;
        this.countView = countView;
        this.position= position;
    }

    public void onClick(View view)
    {
        int mCount = item.getBuyCount();
        int mStock = item.getSkus().getStock();
        // 新的购买数量存放在 mStock 中，默认取库存数量
        if(mCount<mStock) {// 购买数量小于库存
            // Example with stock 20 and minimum 6: count 2 becomes 6, count 6 becomes 7, and count
            // 20 stays 20 because mStock keeps the stock value. With stock 4 and minimum 6, a
            // count of 2 becomes 4.
            if(mCount<parent.owner.activity.orderCartListAll.get(parent.position).getMinBuyCount()){ // 中间判断 如果购买数量小于最小购买数量
                if(mStock>=parent.owner.activity.orderCartListAll.get(parent.position).getMinBuyCount()){ //中间判断 库存大于等于最小购买数量
                    mStock= parent.owner.activity.orderCartListAll.get(parent.position).getMinBuyCount();//购买数量等于最小购买数量
                }
            }else {
                mStock = mCount + 1;
            }
        }
        item.setBuyCount(mStock);
        countView.setText(String.valueOf(mStock));
        // The entry in orderCartListAll is set as well as item because checkout reads buy counts
        // from that list.
        parent.owner.activity.orderCartListAll.get(parent.position).getItems().get(position).setBuyCount(mStock);
        // setPreferentialSumPrice gets the group and its price view, and its return value is
        // stored as the group's sum before initSumPrice rebuilds the overall total.
        parent.owner.activity.orderCartListAll.get(parent.position).setSumPrice(parent.owner.activity.setPreferentialSumPrice(parent.order,parent.sumView));
        parent.owner.activity.initSumPrice();
    }
}
