/*
 * Failure callback for PayUtils payments. It shows a retry toast and leaves the order state
 * untouched.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;

/**
 * Payment failure callback.
 */
class PayFailCallback implements PayUtils.IFailCallBack {
    final HJ_BalanceActivity activity;

    PayFailCallback(HJ_BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setFail() {
        ViewUtil.showToast("支付失败,请重试!", false);
    }
}
