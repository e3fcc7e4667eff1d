/*
 * Binds each Category to an icon-and-title tile in the user menu. Each tile gets a
 * MenuItemClickListener, which routes taps by the category's index.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Category;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class MainFiveAdapter extends CommonAdapter {

    final MainFiveActivity activity;

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindCategoryIcon(holder, (Category) item, position);
    }

    public void bindCategoryIcon(ViewHolder holder, Category item, int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.ivIco);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        // The Category id is used here as a drawable resource id, so these categories must be
        // built with R.drawable values, not server ids.
        ivIcon.setImageResource(item.getId());
        tvTitle.setText(item.getName());
        holder.getConvertView().setOnClickListener(new MenuItemClickListener(this, item));
    }

    MainFiveAdapter(MainFiveActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }
}
