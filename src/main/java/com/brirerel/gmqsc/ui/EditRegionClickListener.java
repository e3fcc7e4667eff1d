package com.brirerel.gmqsc.ui;

import android.view.View;

/**
 * Opens the region picker from the address editor.
 */
class EditRegionClickListener implements View.OnClickListener
{
  final HJ_AddressEditActivity activity;

  EditRegionClickListener(HJ_AddressEditActivity paramHJ_AddressEditActivity)
  {
    this.activity = paramHJ_AddressEditActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.startCOActivity(HJ_RegionActivity.class);
  }
}
