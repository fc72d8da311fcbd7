/*
 * Runs the demo's pay button after login and checks which pay path the back end's check mode
 * picks. Mode 1 gives an order followed by HMS pay; mode 2 starts a navigated pay page for result
 * 910. The back-end mode, the HMS pay answer and the last pay request are static. So start()
 * clears the last request, and reset() restores mode 1, the unpaid answer and a running back end
 * after every test. payResults() swaps in a listener so that HMS error codes can be read as the
 * messages they produce.
 */
package com.example.demo_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mobi.zendanix.backend.BackendServer;
import mobi.zendanix.integrate.game.Constants;
import mobi.zendanix.integrate.game.GameSDKPaymentListener;
import mobi.zendanix.integrate.game.method.GameMethod;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pay: the package check, the order, HMS pay and the navigated pay. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private DemoHost host;

    @Before
    public void start() throws Exception {
        host = new DemoHost();
        host.shown();
        // Cleared so a test can tell when no pay request reached HMS.
        HMSAgent.Pay.lastRequest = null;
    }

    @After
    public void reset() throws Exception {
        HMSAgent.Pay.retCode = HMSAgent.AgentResultCode.PAY_UNPAID;
        HMSAgent.Pay.result = null;
        BackendServer.checkMode = 1;
        // Restarted because aFailedPackageCheckFallsBackToTheChannelPay stops the back end.
        BackendServer.start(Constants.SERVER_URL);
    }

    /** Replaces the demo's pay listener with one that keeps what it is told. */
    private List<String> payResults() {
        // Each callback appends one entry, so the list keeps the order of the outcomes. The tests
        // expect no "finished" entry, so onPayFinished must not be called on these paths.
        final List<String> results = new ArrayList<String>();
        GameMethod.getInstance().setGameSDKPaymentListener(new GameSDKPaymentListener() {
            public void onPaySuccess() {
                results.add("success");
            }

            public void onPayFailed(int errorCode, String errorMessage) {
                results.add(errorMessage);
            }

            public void onPayCancel() {
                results.add("cancel");
            }

            public void onPayFinished(int errorCode, String errorMessage) {
                results.add("finished");
            }
        });
        return results;
    }

    @Test
    public void payInModeOneGetsAnOrderAndHmsAnswersUnpaid() {
        host.press("login");
        // HMS answers PAY_UNPAID by default, which the demo shows as a failure, but the request
        // HMS was given is kept and checked below.
        assertEquals(Arrays.asList("toast: demo支付失败"), host.press("pay"));
        assertEquals("1.00", HMSAgent.Pay.lastRequest.amount);
        // Only the first five characters are fixed, the "1001-" prefix; the rest of the request id
        // is not checked.
        assertEquals("1001-", HMSAgent.Pay.lastRequest.requestId.substring(0, 5));
        // Only the length of the sign is checked, not its value.
        assertEquals(64, HMSAgent.Pay.lastRequest.sign.length());
        assertEquals("YOUR_HW_MERCHANT_NAME", HMSAgent.Pay.lastRequest.merchantName);
    }

    @Test
    public void payWithoutLoginIsRefusedAtTheOrder() {
        // With no player, the sign-in that follows logout fails, so no user is signed in when pay
        // is pressed.
        HMSAgent.Game.player = null;
        host.press("logout");
        assertEquals(Arrays.asList("toast: demo支付失败"), host.press("pay"));
        // The order is refused before HMS is reached, so the request cleared in start() stays
        // null.
        assertNull(HMSAgent.Pay.lastRequest);
    }

    @Test
    public void aFailedPackageCheckFallsBackToTheChannelPay() {
        BackendServer.checkMode = 2;
        host.press("login");
        // Stopping the back end after login makes the package check fail. The demo then falls back
        // to HMS pay, whose default unpaid answer gives the failure toast.
        BackendServer.stop();
        assertEquals(Arrays.asList("toast: demo支付失败"), host.press("pay"));
    }

    @Test
    public void anotherModeNavigatesAndItsResultReachesTheGame() throws Exception {
        BackendServer.checkMode = 2;
        host.press("login");
        // In mode 2 the demo starts an activity for result 910 at the navigate URL, with the
        // logged-in account as core_user.
        assertEquals(Arrays.asList("activity for result 910: " + Constants.SERVER_URL
                + "pay/navigate?core_user=huawei_10086"), host.press("pay"));
        JSONObject reqData = new JSONObject(host.lastStarted.getStringExtra("req_data"));
        assertEquals("1001_2001", reqData.getString("subject_id"));
        assertEquals(1, reqData.getInt("amount"));
        assertEquals("channel=huawei2", host.lastStarted.getStringExtra("params"));
        String[] statuses = {"success", "fail", "cancel"};
        String[] toasts = {"toast: demo支付成功", "toast: demo支付失败", "toast: demo支付取消"};
        for (int i = 0; i < statuses.length; i++) {
            // Feeds each status back as the pay page's result. 512 is the result code for every
            // status, so the status extra alone decides the toast.
            host.activity.onActivityResult(910, 512, new Intent().putExtra("status", statuses[i]));
            assertEquals(Arrays.asList(toasts[i]), host.shown());
        }
    }

    @Test
    public void a910ResultWithoutDataIsDropped() {
        // A 910 result with no intent must show nothing.
        host.activity.onActivityResult(910, 512, null);
        assertEquals(Collections.emptyList(), host.shown());
    }

    @Test
    public void threeHmsCodesGiveTheGenericFailureTextAndOthersTheCode() {
        host.press("login");
        List<String> results = payResults();
        // -1005, 30002 and 30005 are each reported with the generic failure text, while 30099 is
        // reported with its own number as the message.
        for (int code : new int[] {-1005, 30002, 30005, 30099}) {
            HMSAgent.Pay.retCode = code;
            host.press("pay");
        }
        assertEquals(Arrays.asList(Constants.STRING_PAY_FAIL, Constants.STRING_PAY_FAIL,
                Constants.STRING_PAY_FAIL, "30099"), results);
    }

    @Test
    public void aPaidResultThatFailsTheSignCheckIsAFailure() {
        host.press("login");
        List<String> results = payResults();
        HMSAgent.Pay.retCode = HMSAgent.AgentResultCode.HMSAGENT_SUCCESS;
        // A paid result whose sign fails the check must still end in onPayFailed, not
        // onPaySuccess.
        PayResultInfo paid = new PayResultInfo();
        paid.amount = "1.00";
        paid.sign = "c2lnbmVk";
        HMSAgent.Pay.result = paid;
        host.press("pay");
        assertEquals(Arrays.asList(Constants.STRING_PAY_FAIL), results);
    }
}
