/*
 * Passes activation, registration and login calls to TrackingIO only while enabled is true,
 * printing and swallowing any Exception.
 */
package mobi.zendanix.tj.sdk;

import android.content.Context;

import com.reyun.sdk.TrackingIO;

import mobi.zendanix.tj.util.LogUtil;

public class ReyunTrackingWrapper {
    /**
     * Starts false, so nothing reaches TrackingIO until a caller sets it true. With no initialized
     * flag, register and login calls are forwarded even if initWithKeyAndChannelId was skipped or
     * threw.
     */
    public static boolean enabled = false;

    public static void initWithKeyAndChannelId(Context context, String appId, String channelId) {
        try {
            if (enabled) {
                LogUtil.log("热云激活统计");
                TrackingIO.initWithKeyAndChannelId(context, appId, channelId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * accountID is forwarded unchecked, so a null or empty id reaches TrackingIO as is.
     */
    public static void setRegisterWithAccountID(String accountID) {
        try {
            if (enabled) {
                LogUtil.log("热云注册统计");
                TrackingIO.setRegisterWithAccountID(accountID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLoginSuccessBusiness(String accountID){
        try {
            if(enabled){
                LogUtil.log("热云登录统计");
                TrackingIO.setLoginSuccessBusiness(accountID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
