/*
 * Lowers the buy count of one cart item by one, or to 0 once it is at or below the group's
 * minimum. The result goes to the bound item, its count view and the matching entry in
 * orderCartListAll. The group sum and the cart total are then recomputed.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.gmqsc.domain.OrderCartAll;

class ReduceCartCountListener implements View.OnClickListener {

    final int position;
    final CartGroupItemAdapter parent;
    final OrderCartAll.CartItem item;
    final TextView countView;

    ReduceCartCountListener(CartGroupItemAdapter parent, OrderCartAll.CartItem item, TextView countView, int position)
    {
        this.parent = parent;
        this.item = item;
        this.countView = countView;
        this.position= position;
    }

    public void onClick(View view)
    {
        int mCount = item.getBuyCount();
        // Example with minimum 6: count 8 becomes 7 and count 6 becomes 0. The item stays in the
        // group with count 0, and at checkout it stops the order because 0 is below the minimum.
        if(mCount>parent.owner.activity.orderCartListAll.get(parent.position).getMinBuyCount()) {
            mCount--;
        }else {
            mCount=0;
        }
        item.setBuyCount(mCount);
        countView.setText(String.valueOf(mCount));
        // Updating the list entry as well keeps checkout, which reads orderCartListAll, in step
        // with the row.
        parent.owner.activity.orderCartListAll.get(parent.position).getItems().get(position).setBuyCount(mCount);
        parent.owner.activity.orderCartListAll.get(parent.position).setSumPrice(parent.owner.activity.setPreferentialSumPrice(parent.order,parent.sumView));
        parent.owner.activity.initSumPrice();//刷新价格
    }
}
