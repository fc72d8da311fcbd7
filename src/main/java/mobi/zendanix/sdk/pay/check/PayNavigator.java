/*
 * Opens an external payment page with a view intent and turns the result it returns into
 * GameSDKPaymentListener calls. navigate starts the page under REQUEST_CODE. The host activity
 * must then forward onActivityResult to handleActivityResult, which acts only when the page
 * finishes with RESULT_CODE.
 */
package mobi.zendanix.sdk.pay.check;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veldezo.zendanix.sdk.request.ResultCodes;

import mobi.zendanix.integrate.game.GameSDKPaymentListener;

/**
 * 导航支付：打开支付页面，页面以REQUEST_CODE/RESULT_CODE返回支付结果
 */
public class PayNavigator {
    /**
     * Both codes must match, or handleActivityResult ignores the result.
     */
    public static final int REQUEST_CODE = 910;
    public static final int RESULT_CODE = 512;

    public static void navigate(Activity activity, String url, String reqData, String params) {
        // The URL is opened with ACTION_VIEW, so any activity that handles that URL can receive
        // the request.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("req_data", reqData);
        intent.putExtra("params", params);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * data的status为success、fail或cancel，其它情况当作操作完成
     */
    public static void handleActivityResult(GameSDKPaymentListener listener, int requestCode,
            int resultCode, Intent data) {
        // Any other request or result code returns here, so every onActivityResult can be
        // forwarded safely.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_CODE) {
            return;
        }
        // When both codes match, data must be non-null, or this call throws NullPointerException.
        String status = data.getStringExtra("status");
        // A missing code becomes FAILURE, and msg may be null. For example, a result with no
        // extras calls onPayFinished(FAILURE, null).
        int code = data.getIntExtra("code", ResultCodes.FAILURE);
        String msg = data.getStringExtra("msg");
        if ("success".equals(status)) {
            listener.onPaySuccess();
        } else if ("fail".equals(status)) {
            listener.onPayFailed(code, msg);
        } else if ("cancel".equals(status)) {
            listener.onPayCancel();
        } else {
            listener.onPayFinished(code, msg);
        }
    }
}
