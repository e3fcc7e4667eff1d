package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.ShopType;
import com.brirerel.gmqsc.view.ActionSheetDialog;

/**
 * Lists the delivery options in an action sheet that only an item choice can close.
 */
class DeliveryTypeClickListener implements View.OnClickListener
{
    final HJ_BalanceActivity activity;
    
    DeliveryTypeClickListener(HJ_BalanceActivity activity)
    {
      this.activity = activity;
    }
    
    public void onClick(View view)
    {
      ActionSheetDialog dialog = new ActionSheetDialog(this.activity);
      dialog.builder();
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      // Each item gets a listener bound to its own type. For example, name "Express" and amount 10
      // gives the label "Express ¥10".
      for (ShopType shopType : this.activity.shopTypeList)
        dialog.addSheetItem(shopType.getName() + " ¥" + shopType.getAmount(), ActionSheetDialog.SheetItemColor.Blue, new SheetItemClickListener(this, shopType));
      dialog.show();
    }
}
