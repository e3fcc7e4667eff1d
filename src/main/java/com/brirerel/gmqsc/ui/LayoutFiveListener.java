/*
 * Click handler that switches the main screen to layout index 5 through
 * MainActivity.loadLinearLayout.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class LayoutFiveListener implements View.OnClickListener {

    final MainActivity activity;

    LayoutFiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLinearLayout(5);
    }
}
