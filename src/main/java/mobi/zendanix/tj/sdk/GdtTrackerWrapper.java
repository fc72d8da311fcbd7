/*
 * Forwards session, activation and conversion events to GDTTracker while enabled is true, printing
 * and swallowing any Exception. Unlike GdtActionWrapper it keeps no initialized flag. Events are
 * therefore passed to GDTTracker even if init was never called or threw.
 */
package mobi.zendanix.tj.sdk;

import android.content.Context;

import com.qq.e.track.GDTTracker;

import mobi.zendanix.tj.util.LogUtil;

public class GdtTrackerWrapper {
    /**
     * Defaults to true, unlike the Reyun, TalkingData and TeaAgent wrappers. It is public, so
     * callers can switch off every method at runtime.
     */
    public static boolean enabled = true;

    public static void init(Context context) {
        try {
            if(enabled) {
                LogUtil.logInfo("广点通track初始化");
                // The channel is a fixed literal, and the caller supplies only the context.
                GDTTracker.init(context, "UNIONANDROID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void activateApp(Context context) {
        try {
            if(enabled){
                LogUtil.log("广点通track激活");
                GDTTracker.activateApp(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onSessionStart(Context context){
        try {
            if(enabled) {
                LogUtil.logInfo("广点通track会话开始");
                GDTTracker.onSessionStart(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onSessionEnd(Context context) {
        try {
            if(enabled){
                LogUtil.logInfo("广点通track会话结束");
                GDTTracker.onSessionEnd(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void register(Context context){
        try {
            if(enabled) {
                LogUtil.logInfo("广点通track注册");
                // Registration is reported under the MOBILEAPP_REGISTER event name, while a
                // purchase is reported below as MOBILEAPP_COST with a value.
                GDTTracker.logEvent(context, "MOBILEAPP_REGISTER");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * money is passed unchanged as the MOBILEAPP_COST value. No conversion or range check happens
     * here.
     */
    public static void logPurchase(Context context, int money){
        try {
            if(enabled) {
                LogUtil.logInfo("广点通track付费");
                GDTTracker.logEvent(context, "MOBILEAPP_COST", money);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
