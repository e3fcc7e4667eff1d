/*
 * Marks one address as default on tap. It shows the progress dialog and sends i_setDefaultAddress
 * with the address id as a string through the address screen's background call.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.Address;
import com.mg.core.net.OperateCode;

class SetDefaultAddressListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final Address address;

    SetDefaultAddressListener(AddressAdapter adapter, Address address)
    {
        this.adapter = adapter;
        this.address = address;
    }

    public void onClick(View view)
    {
        this.adapter.activity.showProgressDialog();
        this.adapter.activity.sendToBackgroud(OperateCode.i_setDefaultAddress,String.valueOf(address.getId()));
    }
}
