/*
 * Opens the address editor from the address list screen in create mode.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener
{
    final HJ_AddressActivity activity;
    
    AddAddressClickListener(HJ_AddressActivity activity)
    {
      this.activity = activity;
    }
    
    public void onClick(View view)
    {
      // Clearing the shared address first makes the editor's save handler create a new address,
      // not update one.
      HJ_AddressEditActivity.tempAddress = null;
      this.activity.startCOActivity(HJ_AddressEditActivity.class);
    }
}
