/*
 * Binds each row by reusing or inflating its view through ViewHolder.get and handing the holder,
 * the item and its position to the subclass's convert(); the row returned is the holder's view. A
 * null list shows no rows, and item ids are positions.
 */
package com.mg.core.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list the caller owns (kept by reference) with one row layout.
 */
public abstract class CommonAdapter extends BaseAdapter {
    private final Context context;
    private final List datas;
    private final int itemLayoutId;

    public CommonAdapter(Context context, List datas, int itemLayoutId) {
        this.context = context;
        this.datas = datas;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(ViewHolder holder, Object item, int position);

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, itemLayoutId);
        // Recycled rows arrive with their old contents, so convert must set every view it uses,
        // not only those that differ.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
