/*
 * Success callback for PayUtils payments. It shows a toast, then clears the balance page's order
 * state through clearOrderAll.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;

/**
 * Payment success callback.
 */
class PaySuccessCallback implements PayUtils.ISuccessCallBack {
    final HJ_BalanceActivity activity;

    PaySuccessCallback(HJ_BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setSuccess() {
        ViewUtil.showToast("支付成功!", false);
        activity.clearOrderAll();
    }
}
