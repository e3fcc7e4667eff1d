/*
 * Looks up string resources through the context BaseApp stores in onCreate.
 */
package com.mg.core.utils;

import com.mg.core.base.BaseApp;

public class BaseViewUtil {

    public static String getString(int resId) {
        return BaseApp.AppContext.getString(resId);
    }
}
