/*
 * Base for list adapters whose subclasses bind their rows themselves; a null list shows no rows
 * and positions double as item ids.
 */
package com.mg.core.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list the caller owns; subclasses call initViewHolder() in getView and then
 * read the row's views with getView(id).
 */
public abstract class COBaseAdapter<T> extends BaseAdapter {
    private final List<T> list;
    /**
     * A single holder shared across calls: getView(id) and getConvertView() read the one set by
     * the latest initViewHolder, so they are valid only within that getView pass and fail before
     * the first one.
     */
    private ViewHolder holder;

    public COBaseAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public T getData(int position) {
        return list.get(position);
    }

    protected void initViewHolder(int position, View convertView, ViewGroup parent, int layoutId) {
        holder = ViewHolder.get(parent.getContext(), convertView, parent, layoutId);
    }

    protected View getView(int viewId) {
        return holder.getView(viewId);
    }

    protected View getConvertView() {
        return holder.getConvertView();
    }
}
