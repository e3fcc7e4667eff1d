/*
 * Cancels the AddressDialog's current dialog on click; unlike dismiss, cancel also fires any
 * cancel listener registered on it.
 */
package com.brirerel.gmqsc.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {


    final AddressDialog dialog;

    CancelClickListener(AddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.currentDialog.cancel();

    }


}
