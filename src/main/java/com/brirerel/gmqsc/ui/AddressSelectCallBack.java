/*
 * Forwards the address picked in the dialog to the checkout activity that opened it, through the
 * listener's activity reference.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.view.AddressDialog;

class AddressSelectCallBack implements AddressDialog.IItemSelectCallBack
{
    final AddressDialogClickListener listener;
    
    AddressSelectCallBack(AddressDialogClickListener listener)
    {
      this.listener = listener;
    }
    
    public void setAddress(Address address)
    {
      this.listener.activity.setAddressInfo(address);
    }
}
