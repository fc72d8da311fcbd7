/*
 * Sends start, register and purchase actions to GDTAction behind two static flags, printing and
 * swallowing any Exception raised. init must succeed with a non-empty appId and secretKey before
 * startApp, register or purchase do anything. Until then those methods return silently.
 */
package mobi.zendanix.tj.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qq.gdt.action.GDTAction;

import mobi.zendanix.tj.util.LogUtil;

public class GdtActionWrapper {
    /**
     * Public and mutable; setting it false before init turns every method here into a no-op.
     */
    public static  boolean enabled = true;

    /**
     * Set only after GDTAction.init returns without throwing, so a skipped or failed init leaves
     * it false and drops every later action.
     */
    public static boolean initialized = false;

    public static void init(Context context, String appId, String secretKey) {
        try {
            if (enabled) {
                // A null or empty appId or secretKey skips init and only logs, so later actions
                // are dropped.
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(secretKey)) {
                    LogUtil.log("广点通action初始化");
                    GDTAction.init(context, appId, secretKey);
                    initialized = true;
                }else {
                    LogUtil.log("广点通action初始化,缺少参数");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startApp(Context context){
        try {
            if (enabled&&initialized) {
                LogUtil.log("广点通action启动");
                GDTAction.logAction("START_APP");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void register(Context context){
        try {
            if (enabled&&initialized) {
                LogUtil.log("广点通action注册");
                GDTAction.logAction("REGISTER");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void purchase(Context context){
        try {
            if (enabled&&initialized) {
                LogUtil.log("广点通action付费");
                GDTAction.logAction("PURCHASE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
