/*
 * Pay-success callback for the detail screen: it shows a success toast, then calls the detail
 * activity's initProducts.
 */
package com.brirerel.gmqsc.ui;

import com.brirerel.gmqsc.utils.PayUtils;
import com.brirerel.gmqsc.utils.ViewUtil;

class DetailPaySuccessCallback implements PayUtils.ISuccessCallBack {
    final HJ_OrderDetailActivity activity;
    DetailPaySuccessCallback(HJ_OrderDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void setSuccess() {
        ViewUtil.showToast("支付成功!", false);
        activity.initProducts();
    }
}
