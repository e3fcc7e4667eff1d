/*
 * Click handler that switches the main screen to layout index 4 through
 * MainActivity.loadLinearLayout.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class LayoutFourListener implements View.OnClickListener {

    final MainActivity activity;

    LayoutFourListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLinearLayout(4);
    }
}
