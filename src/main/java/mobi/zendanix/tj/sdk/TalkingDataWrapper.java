/*
 * Passes activation, registration and login calls to TalkingDataAppCpa only while enabled is true,
 * printing and swallowing any Exception.
 */
package mobi.zendanix.tj.sdk;

import android.content.Context;

import com.tendcloud.appcpa.TalkingDataAppCpa;

import mobi.zendanix.tj.util.LogUtil;

public class TalkingDataWrapper {
    /**
     * Starts false, so every call is a no-op until a caller sets it true. No initialized flag
     * exists, so onRegister and onLogin are forwarded even if init was skipped or threw.
     */
    public static boolean enabled = false;

    public static void init(Context context, String td_appid, String td_channel) {
        try {
            if (enabled) {
                LogUtil.log("TD激活统计");
                TalkingDataAppCpa.init(context, td_appid, td_channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * accountID is forwarded without a check for null or empty.
     */
    public static void onRegister(String accountID) {
        try {
            if (enabled) {
                LogUtil.log("TD注册统计");
                TalkingDataAppCpa.onRegister(accountID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onLogin(String accountID){
        try {
            if(enabled){
                LogUtil.log("TD登录统计");
                TalkingDataAppCpa.onLogin(accountID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
