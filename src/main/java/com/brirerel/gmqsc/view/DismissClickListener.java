/*
 * Closes the ActionSheetDialog's underlying dialog when the view it is attached to is clicked,
 * without reporting any item.
 */
package com.brirerel.gmqsc.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {


    final ActionSheetDialog dialog;

    DismissClickListener(ActionSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        dialog.dialog.dismiss();

    }


}
