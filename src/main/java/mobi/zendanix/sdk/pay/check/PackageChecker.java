/*
 * Asks the server which payment mode the current package should use and hands the answer to a
 * CheckCallback as a CheckResult. Its request carries only what the caller passes, not
 * RequestParamsHelper's common fields. Every path, success or failure, ends in one onResult call
 * carrying either the server's values or a fixed channel-pay fallback.
 */
package mobi.zendanix.sdk.pay.check;

import android.app.Activity;

import com.veldezo.zendanix.sdk.core.util.SdkLog;
import com.veldezo.zendanix.sdk.request.EncryptedPostTask;
import com.veldezo.zendanix.sdk.request.ResponseCallback;
import com.veldezo.zendanix.sdk.request.ResultParser;
import com.veldezo.zendanix.sdk.request.SdkResult;

import mobi.zendanix.integrate.game.Constants;
import mobi.zendanix.sdk.pay.check.model.CheckResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付前向服务器查询这个包的支付方式
 */
public class PackageChecker {
    /**
     * 请求失败或结果无法解析时按mode 1（渠道支付）回调
     */
    public static void check(Activity activity, CheckType type, int gameId, int packetId,
            String loginAccount, String channel, String version, final CheckCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The caller passes in game id, packet id, account, channel and version, so this class
            // reads no globals except SERVER_URL.
            params.put("game_id", gameId);
            params.put("packet_id", packetId);
            params.put("core_user", loginAccount);
            params.put("channel", channel);
            // The version argument is sent under sdk_version.
            params.put("sdk_version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new EncryptedPostTask<SdkResult>(activity, new ResultParser(), new ResponseCallback<SdkResult>() {
            @Override
            public void onSuccess(SdkResult response) {
                JSONObject data = response.getDataJson();
                if (data == null) {
                    // A failed code or non-object data is passed to onError, so it gets the same
                    // fallback as a network failure.
                    onError(response.getResult(), response.getMessage());
                    return;
                }
                // A missing mode defaults to 1, and missing strings become empty. For example,
                // data {"mode":2,"subject":"S"} gives CheckResult(2, "S", "", "").
                callback.onResult(new CheckResult(data.optInt("mode", 1), data.optString("subject"),
                        data.optString("navigation_url"), data.optString("navigation_params")));
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                SdkLog.w("package check failed: " + errorCode + " " + errorMessage);
                // The fallback is channel payment with no subject or navigation target, so a
                // failed check never blocks the flow.
                callback.onResult(new CheckResult(1, "", "", ""));
            }
        }).execute(Constants.SERVER_URL + type.getPath(), params.toString());
    }
}
