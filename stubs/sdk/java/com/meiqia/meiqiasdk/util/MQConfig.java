// Stand-in for the Meiqia chat SDK's MQConfig. Not the real SDK: it cannot reach the chat service,
// so init always answers onFailure (asynchronously, on the main thread, as the SDK would).
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.glideimageloader.GlideImageloader;

public class MQConfig {
    public static final int ERROR_NOT_AVAILABLE = -1;
    public static final String NOT_AVAILABLE_MESSAGE = "在线客服在此版本中不可用";

    public static void init(Context context, String appKey, GlideImageloader imageLoader, final OnInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(ERROR_NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }
}
