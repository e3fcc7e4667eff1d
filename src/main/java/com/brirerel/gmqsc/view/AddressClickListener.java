/*
 * Handles a tap on an address row by handing that row's Address to the dialog's item-select
 * callback and then dismissing the dialog, so the callback runs while the dialog is still showing.
 */
package com.brirerel.gmqsc.view;

import android.view.View;

import com.brirerel.gmqsc.domain.Address;

class AddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final Address address;

    AddressClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        adapter.dialog.myItemSelectCallBack.setAddress(address);
        adapter.dialog.currentDialog.dismiss();
    }
}
