/*
 * Click handler that switches the main screen to layout index 1 through
 * MainActivity.loadLinearLayout.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class LayoutOneListener implements View.OnClickListener {

    final MainActivity activity;

    LayoutOneListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadLinearLayout(1);
    }
}
