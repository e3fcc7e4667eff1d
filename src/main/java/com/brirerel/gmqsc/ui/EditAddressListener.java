/*
 * Opens the address edit screen for one address. The address is passed through the static
 * HJ_AddressEditActivity.tempAddress field, which is set before the screen is started.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Address;

class EditAddressListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final Address address;

    EditAddressListener(AddressAdapter adapter, Address address)
    {
        this.adapter = adapter;
        this.address = address;
    }

    public void onClick(View view)
    {
        HJ_AddressEditActivity.tempAddress=address;
        adapter.activity.startCOActivity(HJ_AddressEditActivity.class);
    }
}
