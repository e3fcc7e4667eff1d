/*
 * Receives the result of the MQConfig.init call made in AppApplication and shows a toast for
 * either outcome.
 */
package com.brirerel.gmqsc.app;

import com.brirerel.gmqsc.utils.ViewUtil;
import com.meiqia.core.callback.OnInitCallback;

/**
 * 美洽初始化状态回调
 */
class MeiQiaInitCallback implements OnInitCallback {
    final AppApplication application;

    MeiQiaInitCallback(AppApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String clientId) {
        ViewUtil.showToast("success", false);
    }

    @Override
    public void onFailure(int code, String message) {
        // Only the message text is shown and the code is dropped; a null message would show as
        // "failure:null".
        ViewUtil.showToast("failure:" + message, false);
    }
}
