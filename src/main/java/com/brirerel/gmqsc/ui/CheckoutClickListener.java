/*
 * Checks the cart before checkout. If it passes, orderCartListAll is handed to the balance screen
 * through that screen's static field and the screen is opened.
 */
package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.OrderCartAll;
import com.brirerel.gmqsc.utils.ViewUtil;

class CheckoutClickListener implements View.OnClickListener {
    final MainTwoActivity activity;

    CheckoutClickListener(MainTwoActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // 任一规格的购买数量低于起批量时提示并停止结算
        for (OrderCartAll cart : this.activity.orderCartListAll)
        {
            for (OrderCartAll.CartItem item : cart.getItems())
            {
                // Example with minimum 6: an item with buy count 4 stops checkout with a toast
                // naming the group. An empty cart passes straight through to the balance screen.
                if (item.getBuyCount() < cart.getMinBuyCount()) {
                    ViewUtil.showToast("["+cart.getName()+"] "+cart.getMinBuyCount()+"双起批,请再添加购买数量!",false);
                    return;
                }
            }
        }
        // The static field receives the same list object, and it is set before the screen starts.
        HJ_BalanceActivity.orderCartListAll=activity.orderCartListAll;
        activity.startCOActivity(HJ_BalanceActivity.class);
    }
}
