/*
 * Stand-in for the Yunva voice service's init, which is not available here: it keeps the app id.
 */
package com.yunva.im.sdk.lib;

import android.app.Application;

public class YvLoginInit {
    public static String appId;

    public static void initApplicationOnCreate(Application application, String yunvaAppId) {
        appId = yunvaAppId;
    }
}
