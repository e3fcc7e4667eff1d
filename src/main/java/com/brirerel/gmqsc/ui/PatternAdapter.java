/*
 * Lists shop types (Pattern items) as plain title rows on the shop type screen. Each row gets a
 * PatternClickListener that opens the shop list filtered by that type.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Pattern;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class PatternAdapter extends CommonAdapter {

    final HJ_ShopTypeActivity activity;

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindPattern(holder, (Pattern)item, position);
    }

    public void bindPattern(ViewHolder holder, Pattern item, int position) {
        TextView tvTitle = (TextView)holder.getView(R.id.tvTitle);
        tvTitle.setText(item.getName());
        // A new listener is attached on every bind, so a reused row always carries the item it
        // currently shows.
        holder.getConvertView().setOnClickListener(new PatternClickListener(this, item));
    }

    PatternAdapter(HJ_ShopTypeActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }
}
