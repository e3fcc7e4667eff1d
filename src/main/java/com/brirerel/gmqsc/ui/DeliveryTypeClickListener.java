package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.ShopType;
import com.brirerel.gmqsc.view.ActionSheetDialog;

import java.util.Iterator;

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
      ActionSheetDialog localActionSheetDialog = new ActionSheetDialog(this.activity);
      localActionSheetDialog.builder();
      localActionSheetDialog.setCancelable(false);
      localActionSheetDialog.setCanceledOnTouchOutside(false);
      ShopType localShopType;
      // The body assigns the shop type before the update clause adds it, so each item gets a
      // listener bound to its own type. For example, name "Express" and amount 10 gives the label
      // "Express ¥10".
      for (Iterator localIterator = this.activity.shopTypeList.iterator(); localIterator.hasNext(); localActionSheetDialog.addSheetItem(localShopType.getName() + " ¥" + localShopType.getAmount(), ActionSheetDialog.SheetItemColor.Blue, new SheetItemClickListener(this, localShopType)))
        localShopType = (ShopType)localIterator.next();
      localActionSheetDialog.show();
    }
}
