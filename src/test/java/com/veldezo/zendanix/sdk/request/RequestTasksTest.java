/*
 * Runs EncryptedPostTask and ContextFetchTask against the local back end and an echo server, and
 * collects each callback outcome as one string. AsyncTask background work runs inline, but results
 * are posted to the main looper, so settle() idles the looper before the list is read. onSuccess
 * records "result msg data" and onError records "error code".
 */
package com.veldezo.zendanix.sdk.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.zendanix.backend.BackendServer;
import mobi.zendanix.integrate.game.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** EncryptedPostTask, ContextFetchTask and ResultParser. */
@RunWith(RobolectricTestRunner.class)
public class RequestTasksTest {
    /**
     * A fresh list for each test instance, filled in the order the callbacks run.
     */
    private final List<String> answers = new ArrayList<String>();
    private final ResponseCallback<SdkResult> callback = new ResponseCallback<SdkResult>() {
        public void onSuccess(SdkResult response) {
            answers.add(response.getResult() + " " + response.getMessage() + " " + response.getData());
        }

        public void onError(int errorCode, String errorMessage) {
            answers.add("error " + errorCode);
        }
    };
    private EchoServer echo;

    @Before
    public void start() throws Exception {
        // Runs background work at once on the test thread, so each execute() has made its request
        // before it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BackendServer.start(Constants.SERVER_URL);
        echo = new EchoServer();
    }

    @After
    public void stop() {
        // Only the per-test echo server is stopped; BackendServer is left running.
        echo.stop();
    }

    private EncryptedPostTask<SdkResult> post() {
        return new EncryptedPostTask<SdkResult>(RuntimeEnvironment.getApplication(), new ResultParser(), callback);
    }

    private ContextFetchTask<SdkResult> get() {
        return new ContextFetchTask<SdkResult>(RuntimeEnvironment.getApplication(), new ResultParser(), callback);
    }

    private List<String> settle() {
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    @Test
    public void encryptedPostReachesTheBackEndAndItsAnswerIsParsed() throws Exception {
        post().execute(Constants.SERVER_URL + "role/report", "{\"role_id\":\"r7\"}");
        // The back end's reply carries empty data, hence the trailing space in "0 ok ".
        assertEquals(Arrays.asList("0 ok "), settle());
        // The posted JSON reached the back end, which stored it as the newest role.
        assertEquals("r7", BackendServer.roles.get(BackendServer.roles.size() - 1).optString("role_id"));
    }

    @Test
    public void contextFetchGetsAndParses() throws Exception {
        get().execute(echo.answering("{\"result\":402,\"msg\":\"pay first\",\"data\":{\"a\":1}}"));
        assertEquals(Arrays.asList("402 pay first {\"a\":1}"), settle());
    }

    @Test
    public void noUrlIsAParameterErrorAndAnExceptionANetworkError() {
        // With no arguments either task reports 301. A URL that cannot be fetched, malformed or
        // refused, reports 302.
        post().execute();
        get().execute();
        post().execute("no url", "{}");
        get().execute("http://127.0.0.1:1/");
        // Outcomes appear in the order the four tasks were executed.
        assertEquals(Arrays.asList("error 301", "error 301", "error 302", "error 302"), settle());
    }

    @Test
    public void anUnparsableAnswerIsAFailureResult() throws Exception {
        get().execute(echo.answering("not json"));
        // Text that is not JSON still arrives through onSuccess, as result -1 with a null message
        // and null data, not through onError.
        assertEquals(Arrays.asList("-1 null null"), settle());
    }
}
