/*
 * Increments a return row's quantity, capped at the returnable count passed in, then writes the
 * value to the row's count view and to each returnItems entry whose SKU id matches the row.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.domain.OrderReturn;

class AddCountClickListener implements View.OnClickListener {
    final ReturnItemAdapter adapter;
    final TextView countView;
    final int count;
    final Order.ProductsBean.ItemsBean item;

    AddCountClickListener(ReturnItemAdapter adapter, TextView countView, int count, Order.ProductsBean.ItemsBean item) {
        this.adapter = adapter;
        this.countView = countView;
        this.count = count;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int carCount = Integer.valueOf(countView.getText().toString().trim());
        // Example: with count 3, text 2 becomes 3 and text 3 stays 3, while any value above count
        // is clamped down to it.
        if (carCount < count)
            carCount++;
        else
            carCount = count;
        countView.setText(String.valueOf(carCount));
        for (OrderReturn.ItemsBean o : adapter.activity.returnItems) {
            if (item.getSkuId().equals(o.getSkuId()))
                o.setRefundCount(carCount);
        }
    }
}
