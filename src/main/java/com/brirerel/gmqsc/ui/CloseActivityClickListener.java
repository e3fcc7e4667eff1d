/*
 * Finishes the client detail activity on click, which returns to the previous screen in the back
 * stack.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

/**
 * Closes the member detail page.
 */
class CloseActivityClickListener implements View.OnClickListener {
    final HJ_ClientDetailActivity activity;

    CloseActivityClickListener(HJ_ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
