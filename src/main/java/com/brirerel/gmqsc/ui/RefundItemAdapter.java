/*
 * Binds one returned SKU inside a refund record's grid, showing its name and a line with the
 * refund count and a colored unit price; RefundListAdapter creates one of these per refund row.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Refund;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class RefundItemAdapter extends CommonAdapter{
    final RefundListAdapter parent;

    RefundItemAdapter(RefundListAdapter parent, Context context, List mDatas,
                      int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.parent = parent;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindRefundItem(holder, (Refund.ItemsBean) item, position);
    }

    public void bindRefundItem(ViewHolder holder, Refund.ItemsBean refundItem, int position) {

        TextView tvName = holder.getView(R.id.tvName);
        TextView tvInfo = holder.getView(R.id.tvInfo);

        String skuName = refundItem.getSkuName();
        // When the name is empty, tvName is not set and keeps whatever text the view already held.
        if (!ViewUtil.isStrEmpty(skuName)) {
            tvName.setText(skuName);
        }

        tvInfo.setText((Html.fromHtml("退货数:" + refundItem.getRefundCount()
                + "\u3000单价:<font color=\"#ff3c00\">\u00a5" + refundItem.getUnitPrice()
                + "</font>")));

    }
}
