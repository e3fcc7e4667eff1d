/*
 * Click handler that switches the main screen to layout index 2 through
 * MainActivity.loadLinearLayout.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class LayoutTwoListener implements View.OnClickListener {

    final MainActivity activity;

    LayoutTwoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLinearLayout(2);
    }
}
