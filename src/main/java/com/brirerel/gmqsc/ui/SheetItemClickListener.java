/*
 * Handles a tap on one delivery option in the action sheet by passing the type captured at
 * construction to the checkout activity, so the tapped index is not needed.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.domain.ShopType;
import com.brirerel.gmqsc.view.ActionSheetDialog;

class SheetItemClickListener implements ActionSheetDialog.OnSheetItemClickListener
{
    final ShopType shopType;
    
    final DeliveryTypeClickListener outer;
    
    SheetItemClickListener(DeliveryTypeClickListener outer, ShopType shopType)
    {
      this.outer = outer;
      this.shopType = shopType;
    }
    
    public void onClick(int which)
    {
      this.outer.activity.setDeliveryInfo(this.shopType);
    }
}
