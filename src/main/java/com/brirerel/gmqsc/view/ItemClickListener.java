/*
 * Reports a tap on an action-sheet item by passing its position to the sheet's item listener and
 * then dismissing the dialog.
 */
package com.brirerel.gmqsc.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {


    final ActionSheetDialog dialog;
    final ActionSheetDialog.OnSheetItemClickListener listener;
    final int position;

    ItemClickListener(ActionSheetDialog dialog, ActionSheetDialog.OnSheetItemClickListener listener, int position) {
        this.dialog = dialog;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when this listener is built, so each item reports its own index.
        listener.onClick(position);
        dialog.dialog.dismiss();
    }
}
