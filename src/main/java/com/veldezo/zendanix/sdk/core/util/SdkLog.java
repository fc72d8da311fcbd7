/*
 * Writes warning and verbose messages under one fixed tag, with no debug switch.
 */
package com.veldezo.zendanix.sdk.core.util;

import android.util.Log;

public class SdkLog {
    private static final String TAG = "ZendanixSDK";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
