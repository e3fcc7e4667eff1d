/*
 * Decrements a return row's quantity, never going below zero, then writes the value to the row's
 * count view and to each returnItems entry whose SKU id matches the row.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;
import android.widget.TextView;

import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.domain.OrderReturn;

class ReduceCountClickListener implements View.OnClickListener {
    final ReturnItemAdapter adapter;
    final TextView countView;
    final Order.ProductsBean.ItemsBean item;

    ReduceCountClickListener(ReturnItemAdapter adapter, TextView countView, Order.ProductsBean.ItemsBean item) {
        this.adapter = adapter;
        this.countView = countView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int carCount = Integer.valueOf(countView.getText().toString().trim());
        // Example: text 1 becomes 0 and text 0 stays 0; the view must hold a decimal integer, or
        // Integer.valueOf throws NumberFormatException.
        if (carCount > 0)
            carCount--;
        else
            carCount = 0;
        countView.setText(String.valueOf(carCount));
        for (OrderReturn.ItemsBean o : adapter.activity.returnItems) {
            if (item.getSkuId().equals(o.getSkuId()))
                o.setRefundCount(carCount);
        }
    }
}
