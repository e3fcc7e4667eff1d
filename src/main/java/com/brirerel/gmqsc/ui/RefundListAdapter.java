/*
 * Binds one refund request per list row: order id, submit date, merchant reply, a status label and
 * a nested grid of its returned SKUs. Each row builds a fresh RefundItemAdapter over
 * refund.getItems() and attaches it to the row's MyGridView, using BaseActivity.currentActivity as
 * the context.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Refund;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.brirerel.gmqsc.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class RefundListAdapter extends CommonAdapter{
    final HJ_OrderReturnsActivity activity;
    RefundListAdapter(HJ_OrderReturnsActivity _act, Context context,
                     List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.activity = _act;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindRefundRow(holder, (Refund) item, position);
    }

    public void bindRefundRow(ViewHolder holder, Refund refund, int position) {

        TextView tvOrderId = holder.getView(R.id.tvOrderId);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        MyGridView gvItems = holder.getView(R.id.gvItems);
        TextView tvCreatDate = holder.getView(R.id.tvCreatDate);
        TextView tvReply = holder.getView(R.id.tvReply);

        String orderId = refund.getOrderId();
        if (!ViewUtil.isStrEmpty(orderId)) {
            tvOrderId.setText("订单号:" + orderId);
        }

        String createDate = refund.getCreateDate();
        if (!ViewUtil.isStrEmpty(createDate)) {
            // substring(0, 10) keeps only the first ten characters; a non-empty date shorter than
            // ten characters throws StringIndexOutOfBoundsException.
            tvCreatDate.setText("提交时间:" + createDate.substring(0, 10));
        }

        String statusReply = refund.getStatusReply();
        if (!ViewUtil.isStrEmpty(statusReply)) {
            tvReply.setText("商家回复:" + statusReply);
        } else {
            tvReply.setText("商家回复:无");
        }

        String status;
        // Status codes 0, 1 and 2 map to under review, returned and failed; any other value shows
        // an unknown label.
        switch (refund.getStatus()) {
            case 0:
                status = "审核中";
                break;
            case 1:
                status = "退货成功";
                break;
            case 2:
                status = "退货失败";
                break;
            default:
                status = "未知";
                break;
        }
        tvStatus.setText(status);

        RefundItemAdapter adapter = new RefundItemAdapter(
                this,
                BaseActivity.currentActivity,
                refund.getItems(),
                R.layout.hj_refund_son_row
        );
        gvItems.setAdapter(adapter);

    }
}
