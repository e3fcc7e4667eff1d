/*
 * Binds each purchased SKU of an order to a return row with a name, the returnable quantity and
 * minus/plus buttons. The quantity view always starts at 0, and the two listeners read and write
 * that view and copy its value into the activity's returnItems entries with the same SKU id.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class ReturnItemAdapter extends CommonAdapter{
    final HJ_OrderDetailReturnsActivity activity;
    ReturnItemAdapter(HJ_OrderDetailReturnsActivity _activity, Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.activity = _activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindReturnItem(holder, (Order.ProductsBean.ItemsBean) item, position);
    }

    public void bindReturnItem(ViewHolder holder, Order.ProductsBean.ItemsBean item, int position) {

        TextView tvName = holder.getView(R.id.tvName);
        TextView tvStock = holder.getView(R.id.tvStock);
        TextView tvAmount = holder.getView(R.id.tvAmount);
        Button btnReduce = holder.getView(R.id.btnReduce);
        Button btnAdd = holder.getView(R.id.btnAdd);
        ImageView ivDelete = holder.getView(R.id.ivDelete);
        ivDelete.setVisibility(View.GONE);

        // The description is shortened by removing the color label and turning the size separator
        // into a space, so both labels must match the text exactly to be replaced.
        tvName.setText(item.getSkuDesc()
                .replaceAll("颜色分类：", "")
                .replaceAll("; 尺码：", " "));
        tvStock.setTextColor(ViewUtil.getResColor(R.color.black));
        // The returnable count is bought minus already refunded; for example, 5 bought and 2
        // refunded gives 3, which becomes the plus button's cap.
        final int count = item.getBuyCount() - item.getRefundedCount();
        tvStock.setText("可退" + count + "件");
        tvAmount.setText("0");

        btnReduce.setOnClickListener(
                new ReduceCountClickListener(this, tvAmount, item)
        );
        btnAdd.setOnClickListener(
                new AddCountClickListener(this, tvAmount, count, item)
        );
    }

}
