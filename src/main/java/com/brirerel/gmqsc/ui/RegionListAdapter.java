/*
 * Binds each Region to a row showing its name and makes the whole row clickable through a
 * RegionItemClickListener that carries the region and this adapter, which gives the listener
 * access to the region activity.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Region;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class RegionListAdapter extends CommonAdapter {
    final HJ_RegionActivity activity;
    RegionListAdapter(HJ_RegionActivity activity,
                     Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.activity =activity;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindRegionRow(holder, (Region) item, position);
    }

    public void bindRegionRow(ViewHolder holder, Region region, int position) {

        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(region.getName());
        // A new listener is set on every bind, so a recycled row always acts on the region it
        // currently shows.
        holder.getConvertView().setOnClickListener(
                new RegionItemClickListener(this, region)
        );
    }
}
