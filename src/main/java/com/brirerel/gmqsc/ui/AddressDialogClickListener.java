/*
 * Shows an address picker dialog over the checkout screen's address list. It wires a select
 * callback that applies the chosen address, and an edit callback that opens the editor for a
 * result.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.view.AddressDialog;

class AddressDialogClickListener implements View.OnClickListener
{
    final HJ_BalanceActivity activity;
    
    AddressDialogClickListener(HJ_BalanceActivity activity)
    {
      this.activity = activity;
    }
    
    public void onClick(View view)
    {
      AddressDialog addressDialog = new AddressDialog(this.activity, this.activity.addressList);
      // Both callbacks keep this listener so they can reach its activity later.
      addressDialog.registerItemSelectCallBack(new AddressSelectCallBack(this));
      addressDialog.registerAddressCallBack(new AddressEditCallBack(this));
      addressDialog.show();
    }
}
