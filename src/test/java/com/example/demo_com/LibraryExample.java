package com.example.demo_com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.veldezo.zendanix.sdk.request.ContextFetchTask;
import com.veldezo.zendanix.sdk.request.EchoServer;
import com.veldezo.zendanix.sdk.request.EncryptedPostTask;
import com.veldezo.zendanix.sdk.request.ResponseCallback;
import com.veldezo.zendanix.sdk.request.ResultParser;
import com.veldezo.zendanix.sdk.request.SdkResult;

import mobi.zendanix.backend.BackendServer;
import mobi.zendanix.integrate.game.Constants;

import org.brisarex.DispatcherConfig;
import org.brisarex.DispatcherHandler;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The README's library example (through DemoMain example): each call, with its result printed. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() throws Exception {
        DispatcherHandler handler = new DispatcherHandler();
        handler.addEventListenr("login", new DispatcherHandler.IScriptEventListener() {
            public void onMessage(String fuctype, JSONObject jsonObj) {
                System.out.println("listener " + fuctype + " got " + jsonObj);
            }
        });
        handler.recvMessageFromScript("{\"function_type\":\"login\",\"account\":\"demo\"}");
        handler.addInfoCollector(DispatcherConfig.MESSAGE_TYPE, new DispatcherHandler.IScriptInfoCollector() {
            public String syncMessage(String message_type, JSONObject jsonObj) {
                return "channel of " + jsonObj.optString("game");
            }
        });
        System.out.println("getInfo: " + handler.getInfo("{\"message_type\":\"platform\",\"game\":\"demo\"}"));

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BackendServer.start(Constants.SERVER_URL);
        EchoServer echo = new EchoServer();
        Context context = RuntimeEnvironment.getApplication();
        new EncryptedPostTask<SdkResult>(context, new ResultParser(), print("EncryptedPostTask"))
                .execute(Constants.SERVER_URL + "check/package", "{\"game_id\":1001,\"packet_id\":2001}");
        new ContextFetchTask<SdkResult>(context, new ResultParser(), print("ContextFetchTask"))
                .execute(echo.answering("{\"result\":0,\"msg\":\"ok\",\"data\":{\"notice\":\"hello\"}}"));
        new ContextFetchTask<SdkResult>(context, new ResultParser(), print("ContextFetchTask, no URL")).execute();
        shadowOf(Looper.getMainLooper()).idle();
        echo.stop();
        BackendServer.stop();
    }

    private static ResponseCallback<SdkResult> print(final String task) {
        return new ResponseCallback<SdkResult>() {
            public void onSuccess(SdkResult response) {
                System.out.println(task + ": result " + response.getResult() + ", msg " + response.getMessage()
                        + ", data " + response.getData());
            }

            public void onError(int errorCode, String errorMessage) {
                System.out.println(task + ": error " + errorCode + " " + errorMessage);
            }
        };
    }
}
