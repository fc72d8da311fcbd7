/*
 * Initializes TeaAgent with the caller's app name and id, then forwards the user id and resume and
 * pause events. Those later calls reach TeaAgent only after init ran while enabled was true. Any
 * Exception is printed and swallowed.
 */
package mobi.zendanix.tj.sdk;

import android.content.Context;

import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;

import mobi.zendanix.tj.util.LogUtil;

public class TeaAgentWrapper {
    /**
     * Starts false. It must be set true before init, because init is the only place initialized
     * becomes true.
     */
    public static boolean enabled = false;

    public static boolean initialized = false;

    public static void init(Context context, String ttAppName, int ttId) {
        try {
            if (enabled) {
                LogUtil.log("头条激活统计");
                // The channel is a fixed literal; only the app name and ttId come from the caller.
                TeaAgent.init(
                        TeaConfigBuilder.create(context)
                                .setAppName(ttAppName)
                                .setChannel("toutiao")
                                .setAid(ttId)
                                .createTeaConfig()
                );
                TeaAgent.setDebug(true);
                // Set only after both the init and the debug call complete, so an exception from
                // either leaves the later methods as no-ops.
                initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls made before a successful init are dropped, not queued, so the user id must be set
     * again after init.
     */
    public static void setUserUniqueID(String userUniqueId) {
        try {
            if (enabled && initialized) {
                TeaAgent.setUserUniqueID(userUniqueId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onResume(Context context){
        try {
            if(enabled&&initialized){
                TeaAgent.onResume(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPause(Context context){
        try {
            if(enabled&&initialized){
                TeaAgent.onPause(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
