/*
 * On click, signals the dialog's address callback to start editing and then dismisses the dialog;
 * no address is passed.
 */
package com.brirerel.gmqsc.view;

import android.view.View;

class AddressEditClickListener implements View.OnClickListener {


    final AddressDialog dialog;

    AddressEditClickListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.myAddressCallBack.setAddressEdit();
        dialog.currentDialog.dismiss();

    }


}
