/*
 * Application subclass whose onCreate runs BaseApp's setup, then calls MQConfig.init with this
 * context, a Glide image loader and a MeiQiaInitCallback that reports the result.
 */
package com.brirerel.gmqsc.app;

import com.meiqia.meiqiasdk.glideimageloader.GlideImageloader;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.mg.core.base.BaseApp;

/**
 * Application
 */
public class AppApplication extends BaseApp {
    @Override
    public void onCreate() {
        // BaseApp's setup runs first, so it is complete before the SDK init uses this Application
        // as its context.
        super.onCreate();
        //初始化美洽
        initMeiQia();
    }
    /**
     * 初始化
     */
    private void initMeiQia(){
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new GlideImageloader(), new MeiQiaInitCallback(this));
    }
}
