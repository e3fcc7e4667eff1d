package com.brirerel.gmqsc.ui;

import android.view.View;

import com.brirerel.gmqsc.domain.OrderCartAll;
import com.brirerel.gmqsc.utils.ViewUtil;

import java.util.Iterator;

/**
 * Checks minimum buy counts, then hands the cart to the checkout screen.
 */
class CheckoutClickListener implements View.OnClickListener {
    final MainTwoActivity activity;

    CheckoutClickListener(MainTwoActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // 任一规格的购买数量低于起批量时提示并停止结算
        for (OrderCartAll localOrderCartAll : this.activity.orderCartListAll)
        {
            Iterator<OrderCartAll.CartItem> itera1 = localOrderCartAll.getItems().iterator();
            while (itera1.hasNext())
            {
                // Each line is checked against its own group's minimum; the first line below it
                // stops checkout.
                if (itera1.next().getBuyCount() < localOrderCartAll.getMinBuyCount()) {
                    ViewUtil.showToast("["+localOrderCartAll.getName()+"] "+localOrderCartAll.getMinBuyCount()+"双起批,请再添加购买数量!",false);
                    return;
                }
            }
        }
        // Hands over the same list object, not a copy; changes there show up in this cart. An
        // empty cart passes the check.
        HJ_BalanceActivity.orderCartListAll=activity.orderCartListAll;
        activity.startCOActivity(HJ_BalanceActivity.class);
    }
}
