/*
 * Binds each Category to a radio-button row in the shop list's category strip; the check state
 * mirrors the category's select flag, and a row-wide listener does the selecting.
 */
package com.brirerel.gmqsc.ui;

import android.content.Context;
import android.widget.RadioButton;

import com.brirerel.gmqsc.R;
import com.brirerel.gmqsc.domain.Category;
import com.mg.core.ui.adapter.CommonAdapter;
import com.mg.core.ui.adapter.ViewHolder;

import java.util.List;

class CategoryAdapter extends CommonAdapter {

    final HJ_ShopListActivity activity;

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindCategory(holder, (Category) item, position);
    }

    public void bindCategory(ViewHolder holder, Category item, int position) {
        RadioButton rbTitle = (RadioButton) holder.getView(R.id.rbTitle);
        // The button is not clickable, so taps reach the row's listener, which clears every flag
        // before setting one.
        rbTitle.setClickable(false);
        rbTitle.setText(item.getName());
        // Both branches set the state because a reused row would otherwise keep the previous
        // item's check.
        if(item.getSelect()){
            rbTitle.setChecked(true);
        }
        else
            rbTitle.setChecked(false);
        holder.getConvertView().setOnClickListener(new CategoryClickListener(this, item, position));
    }

    CategoryAdapter(HJ_ShopListActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }
}
