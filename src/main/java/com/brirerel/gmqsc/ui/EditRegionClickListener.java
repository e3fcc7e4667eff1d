/*
 * Starts the region picker screen from the address editor, with no extras, whenever the bound view
 * is clicked.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

class EditRegionClickListener implements View.OnClickListener
{
  final HJ_AddressEditActivity activity;

  EditRegionClickListener(HJ_AddressEditActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.startCOActivity(HJ_RegionActivity.class);
  }
}
