/*
 * Builds server addresses from the base_url string resource: the update endpoint and full image
 * URLs.
 */
package com.brirerel.gmqsc.utils;

import com.brirerel.gmqsc.R;
import com.mg.core.base.BaseApp;

/**
 * 服务器地址
 */
public class InterfaceUitls {

    /**
     * 服务器根地址,结尾不带 "/"
     */
    public static String getBaseUrl() {
        return BaseApp.AppContext.getString(R.string.base_url);
    }

    public static String getUpdateUrl() {
        // update_url is appended directly after a base with no trailing "/", so it must start with
        // "/".
        return getBaseUrl() + BaseApp.AppContext.getString(R.string.update_url);
    }

    /**
     * 图片地址: 已是完整地址(http...)的原样返回,空值返回无图地址
     */
    public static String getImageUrl(String path) {
        if (ViewUtil.isStrEmpty(path)) {
            return getImageNoImageUrl();
        }
        // Any path starting with http, https included, is returned unchanged. Others are prefixed;
        // for example, "/img/a.jpg" becomes base_url + "/img/a.jpg".
        if (path.startsWith("http")) {
            return path;
        }
        return getBaseUrl() + path;
    }

    public static String getImageNoImageUrl() {
        return getBaseUrl() + "/images/noimage.png";
    }
}
