package com.brirerel.gmqsc.ui;

import android.view.View;

/**
 * Opens the address editor empty, for adding a new address.
 */
class AddAddressClickListener implements View.OnClickListener
{
    final HJ_AddressActivity activity;
    
    AddAddressClickListener(HJ_AddressActivity paramHJ_AddressActivity)
    {
      this.activity = paramHJ_AddressActivity;
    }
    
    public void onClick(View paramView)
    {
      HJ_AddressEditActivity.tempAddress = null;
      this.activity.startCOActivity(HJ_AddressEditActivity.class);
    }
}
