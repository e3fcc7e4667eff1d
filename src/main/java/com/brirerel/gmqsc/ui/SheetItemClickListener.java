package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.domain.ShopType;
import com.brirerel.gmqsc.view.ActionSheetDialog;

/**
 * Applies one delivery option, fixed when the sheet item was built, to the checkout.
 */
class SheetItemClickListener implements ActionSheetDialog.OnSheetItemClickListener
{
    final ShopType shopType;
    
    final DeliveryTypeClickListener outer;
    
    SheetItemClickListener(DeliveryTypeClickListener paramDeliveryTypeClickListener, ShopType paramShopType)
    {
      this.outer = paramDeliveryTypeClickListener;
      this.shopType = paramShopType;
    }
    
    /**
     * The clicked index is ignored because the option is already bound to this item.
     */
    public void onClick(int paramInt)
    {
      this.outer.activity.setDeliveryInfo(this.shopType);
    }
}
