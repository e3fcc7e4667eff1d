/*
 * Pay-success callback for the order list: it shows a success toast, then calls initTabll with
 * false and the activity's current tabIndex.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;

class OrderPaySuccessCallback implements PayUtils.ISuccessCallBack {
    final HJ_OrderActivity activity;
    OrderPaySuccessCallback(HJ_OrderActivity activity){
        this.activity = activity;
    }
    @Override
    public void setSuccess() {
        ViewUtil.showToast("支付成功!", false);
        activity.initTabll(false, activity.tabIndex);
    }
}
