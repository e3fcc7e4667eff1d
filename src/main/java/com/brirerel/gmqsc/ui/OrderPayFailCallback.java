/*
 * Pay-failure callback for the order list: it shows a retry toast, then calls initTabll with false
 * and the activity's current tabIndex.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;

class OrderPayFailCallback implements PayUtils.IFailCallBack {
    final HJ_OrderActivity activity;
    OrderPayFailCallback(HJ_OrderActivity activity){
        this.activity = activity;
    }
    @Override
    public void setFail() {
        ViewUtil.showToast("支付失败,请重试!", false);
        activity.initTabll(false, activity.tabIndex);
    }
}
