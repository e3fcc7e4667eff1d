/*
 * Click handler that switches the main screen to layout index 3 through
 * MainActivity.loadLinearLayout.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class LayoutThreeListener implements View.OnClickListener {

    final MainActivity activity;

    LayoutThreeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLinearLayout(3);
    }
}
