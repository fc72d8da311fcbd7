/*
 * Puts a package check in front of payment. pay asks PackageChecker for a result: mode 1 sends the
 * payment down BaseGameMethod's channel route, and any other mode builds a JSON request and opens,
 * through PayNavigator, the navigation URL the check returned. The outcome of that navigation
 * returns in onActivityResult, which hands it to payListener on the UI thread and passes every
 * other activity result to the parent.
 */
package mobi.zendanix.integrate.game.method;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import mobi.zendanix.sdk.pay.check.CheckCallback;
import mobi.zendanix.sdk.pay.check.CheckType;
import mobi.zendanix.sdk.pay.check.PackageChecker;
import mobi.zendanix.sdk.pay.check.PayNavigator;
import mobi.zendanix.sdk.pay.check.model.CheckResult;
import mobi.zendanix.integrate.game.Constants;
import mobi.zendanix.integrate.game.PayInfo;
import mobi.zendanix.integrate.util.RequestParamsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageCheckGameMethod extends BaseGameMethod {
    private final boolean packageCheckEnabled;

    protected PackageCheckGameMethod(Context context) {
        super(context);
        packageCheckEnabled = false;
    }
    @Override
    public void pay(final Activity activity, final PayInfo payInfo) {
        PackageChecker.check(activity, CheckType.CHECK_PACKAGE,
            Constants.ZENDANIX_GAME_ID, Constants.ZENDANIX_PACKET_ID, getLoginAccount(), getInnerChannelLabel(),
            getZendanixVersion(), new CheckCallback() {
                @Override
                public void onResult(CheckResult result) {
                    if (result.getMode() == 1) {
                        paySkipCheck(activity, payInfo);
                    } else {
                        launchPayFlow(activity, payInfo, result);
                    }
                }
            });
    }
    /**
     * Runs BaseGameMethod.pay, which fills in the app id and ext before the channel payment.
     */
    protected void paySkipCheck(Activity activity, PayInfo payInfo) {
        super.pay(activity, payInfo);
    }
    protected void launchPayFlow(Activity activity, PayInfo payInfo, CheckResult result) {
        // Stores the check's subject in a static field on Constants, shared with any code that
        // reads it.
        Constants.SUBJECT_ID = result.getSubject();
        JSONObject object = RequestParamsHelper.buildParams(activity, "", false);
        String reqData = "";
        // If buildParams returns null, reqData stays an empty string and navigation still runs
        // with it.
        if (object != null) {
            try {
                object.put("amount", payInfo.getTotalFee());
                object.put("core_user", getLoginAccount());
                object.put("co_order_id", payInfo.getCpOrderId());
                object.put("role_server_id", payInfo.getGameServerId());
                object.put("openID", "");
                // BaseGameMethod.pay does not run on this path, so other_ext and app_id carry
                // whatever payInfo held when pay was called.
                object.put("other_ext", payInfo.getExt());
                object.put("ratio", payInfo.getRatio());
                object.put("coin_name", payInfo.getCoinName());
                object.put("app_id", payInfo.getAppId());
                object.put("platform", 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reqData = object.toString();
        }
        PayNavigator.navigate(activity, result.getNavigationUrl(), reqData, result.getNavigationParams());
    }
    @Override
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        // Only results matching both PayNavigator codes are handled here, and one without data is
        // dropped; all others go to the parent.
        if (requestCode == PayNavigator.REQUEST_CODE && resultCode == PayNavigator.RESULT_CODE) {
            if (data != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayNavigator.handleActivityResult(payListener, requestCode, resultCode, data);
                    }
                });
            }
        } else {
            // 交由父类来处理该结果
            super.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
