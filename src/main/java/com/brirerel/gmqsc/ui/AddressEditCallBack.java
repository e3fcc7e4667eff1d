/*
 * When the address dialog asks to edit, starts the address editor from the checkout activity and
 * flags the launch with a true ISBALANCE extra.
 */
package com.brirerel.gmqsc.ui;

import android.content.Intent;

import com.brirerel.gmqsc.view.AddressDialog;

class AddressEditCallBack implements AddressDialog.IAddressCallBack
{

    /**
     * The checkout activity is reached through the listener that built the dialog.
     */
    final AddressDialogClickListener listener;
    
    AddressEditCallBack(AddressDialogClickListener listener)
    {
      this.listener = listener;
    }
    
    public void setAddressEdit()
    {
      Intent intent = new Intent(this.listener.activity, HJ_AddressEditActivity.class);
      // The request code routes the result to the checkout activity's onActivityResult.
      intent.putExtra("ISBALANCE", true);
      this.listener.activity.startActivityForResult(intent, HJ_BalanceActivity.REQUEST_CODE);
    }
}
