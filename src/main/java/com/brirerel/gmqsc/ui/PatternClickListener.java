/*
 * Opens the shop list for one type, passing the type's id under TYPE_STRING and its name under
 * TYPE_NAME_STRING.
 */
package com.brirerel.gmqsc.ui;

import android.os.Bundle;
import android.view.View;

import com.brirerel.gmqsc.domain.Pattern;

class PatternClickListener implements View.OnClickListener {

    final PatternAdapter adapter;

    final Pattern pattern;

    PatternClickListener(PatternAdapter adapter, Pattern pattern) {
        this.adapter = adapter;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle=new Bundle();
        // The id travels as text, e.g. id 7 is sent as "7".
        bundle.putString("TYPE_STRING", String.valueOf(pattern.getId()));
        bundle.putString("TYPE_NAME_STRING", pattern.getName());
        adapter.activity.startCOActivity(HJ_ShopListActivity.class, bundle);
    }
}
