/*
 * Writes debug messages under one fixed tag; a null message logs "null".
 */
package com.mg.core.colog;

import android.util.Log;

/**
 * 调试日志
 */
public class COLog {
    private static final String TAG = "COLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
