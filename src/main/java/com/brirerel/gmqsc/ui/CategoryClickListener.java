/*
 * Handles a tap on a category row by clearing every select flag, marking the tapped category and
 * redrawing. It then shows a progress dialog and asks the shop list activity to reload with its
 * current search and type strings.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Category;

class CategoryClickListener implements View.OnClickListener {

    final CategoryAdapter adapter;

    final Category category;

    final int position;

    CategoryClickListener(CategoryAdapter adapter, Category category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for(int i = 0;i<adapter.getCount();i++){
            ((Category) adapter.getItem(i)).setSelect(false);
        }
        category.setSelect(true);
        adapter.notifyDataSetChanged();
        adapter.activity.showProgressDialog();
        // "全部" (all) sends a null category, so the query is not filtered; any other category sends
        // its id as text, e.g. id 12 becomes "12".
        if(((Category) adapter.getItem(position)).getName().equals("全部")){
            adapter.activity.setToBackgroud(adapter.activity.searchStr, adapter.activity.typeStr, null);
        }
        else
            adapter.activity.setToBackgroud(adapter.activity.searchStr, adapter.activity.typeStr, String.valueOf(((Category) adapter.getItem(position)).getId()));
    }
}
