/*
 * Pay-failure callback for the detail screen: it only shows a retry toast and, unlike the success
 * callback, does not call initProducts.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;

class DetailPayFailCallback implements PayUtils.IFailCallBack {
    final HJ_OrderDetailActivity activity;
    DetailPayFailCallback(HJ_OrderDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void setFail() {
        ViewUtil.showToast("支付失败,请重试!", false);
    }
}
