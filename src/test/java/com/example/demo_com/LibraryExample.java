/*
 * Runs each piece of the library once and prints its result instead of asserting. The pieces are
 * the script dispatcher, the encrypted POST and context GET tasks (run against the local back end
 * and an echo server), and the two kinds of popup. The popup subclasses, Hooks and state() are
 * also used by PopupViewTest, which asserts the same show and close sequence that this prints.
 * AsyncTask work runs inline on the test thread, and the callbacks wait until the main looper is
 * idled.
 */
package com.example.demo_com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.veldezo.zendanix.sdk.request.ContextFetchTask;
import com.veldezo.zendanix.sdk.request.EchoServer;
import com.veldezo.zendanix.sdk.request.EncryptedPostTask;
import com.veldezo.zendanix.sdk.request.ResponseCallback;
import com.veldezo.zendanix.sdk.request.ResultParser;
import com.veldezo.zendanix.sdk.request.SdkResult;

import mobi.zendanix.backend.BackendServer;
import mobi.zendanix.integrate.dialog.ActivityPopupView;
import mobi.zendanix.integrate.dialog.BasePopupView;
import mobi.zendanix.integrate.dialog.WindowPopupView;
import mobi.zendanix.integrate.game.Constants;

import org.brisarex.DispatcherConfig;
import org.brisarex.DispatcherHandler;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The README's library example (through DemoMain example): each call, with its result printed. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() throws Exception {
        DispatcherHandler handler = new DispatcherHandler();
        // The listener is registered before the message is sent, so the "login" message is
        // delivered to it. addEventListenr is the library's own spelling.
        handler.addEventListenr("login", new DispatcherHandler.IScriptEventListener() {
            public void onMessage(String funcType, JSONObject jsonObj) {
                System.out.println("listener " + funcType + " got " + jsonObj);
            }
        });
        handler.recvMessageFromScript("{\"function_type\":\"login\",\"account\":\"demo\"}");
        // Registered under DispatcherConfig.MESSAGE_TYPE. getInfo below routes the JSON to it by
        // its message_type and prints whatever it returns.
        handler.addInfoCollector(DispatcherConfig.MESSAGE_TYPE, new DispatcherHandler.IScriptInfoCollector() {
            public String syncMessage(String message_type, JSONObject jsonObj) {
                return "channel of " + jsonObj.optString("game");
            }
        });
        System.out.println("getInfo: " + handler.getInfo("{\"message_type\":\"platform\",\"game\":\"demo\"}"));

        // Makes each AsyncTask's background work run at once on this thread, so execute() returns
        // only after the network call. The result callbacks are still posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Starts the back end that the encrypted POST to "check/package" reaches.
        BackendServer.start(Constants.SERVER_URL);
        EchoServer echo = new EchoServer();
        Context context = RuntimeEnvironment.getApplication();
        new EncryptedPostTask<SdkResult>(context, new ResultParser(), print("EncryptedPostTask"))
                .execute(Constants.SERVER_URL + "check/package", "{\"game_id\":1001,\"packet_id\":2001}");
        new ContextFetchTask<SdkResult>(context, new ResultParser(), print("ContextFetchTask"))
                .execute(echo.answering("{\"result\":0,\"msg\":\"ok\",\"data\":{\"notice\":\"hello\"}}"));
        // With no URL the task reports through onError, which the print() callback shows as an
        // error code.
        new ContextFetchTask<SdkResult>(context, new ResultParser(), print("ContextFetchTask, no URL")).execute();
        // Runs the posted callbacks of all three tasks, so their lines print here, in order,
        // before the servers are stopped.
        shadowOf(Looper.getMainLooper()).idle();
        echo.stop();
        BackendServer.stop();

        Activity activity = Robolectric.setupActivity(Activity.class);
        // The layout popup is added to the activity's content so it has a parent before show().
        // Its init() has already set it GONE.
        LayoutPopup layoutPopup = new LayoutPopup(activity);
        activity.addContentView(layoutPopup, new ViewGroup.LayoutParams(100, 100));
        WindowPopup windowPopup = new WindowPopup(activity);
        // Each call is made twice to show that repeating show or close does not run a hook a
        // second time.
        for (BasePopupView popup : new BasePopupView[] {layoutPopup, windowPopup}) {
            String name = popup.getClass().getSimpleName();
            popup.show();
            System.out.println(name + " show: " + state(popup));
            popup.show();
            System.out.println(name + " show again: " + state(popup));
            popup.close();
            System.out.println(name + " close: " + state(popup));
            popup.close();
            System.out.println(name + " close again: " + state(popup));
        }
    }

    /** How many times a popup's hooks have run. */
    static class Hooks {
        /**
         * Counts of onBeforeShow and onClose calls, which state() reads through toString().
         */
        int shows;
        int closes;

        public String toString() {
            return "onBeforeShow " + shows + ", onClose " + closes;
        }
    }

    /** A popup in the activity's own layout, hidden until shown, that counts its hooks. */
    static class LayoutPopup extends ActivityPopupView {
        final Hooks hooks = new Hooks();

        LayoutPopup(Activity context) {
            super(context);
        }

        /**
         * Starts hidden, so the first show() is what makes it visible.
         */
        protected void init(Context context) {
            setVisibility(View.GONE);
        }

        protected void onBeforeShow() {
            hooks.shows++;
        }

        protected void onClose() {
            hooks.closes++;
        }
    }

    /** A popup in a window of its own that counts its hooks. */
    static class WindowPopup extends WindowPopupView {
        final Hooks hooks = new Hooks();

        WindowPopup(Context context) {
            super(context);
        }

        protected void init(Context context) {
        }

        protected void onBeforeShow() {
            hooks.shows++;
        }

        protected void onClose() {
            hooks.closes++;
        }
    }

    /** Whether the window manager of the popup's activity holds it. */
    static boolean inWindowManager(View view) {
        // Asks the view's own context for its window manager, then looks for the view among the
        // views that Robolectric's shadow records as added.
        WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(view);
    }

    /**
     * Gives one line such as "isShow true, VISIBLE, onBeforeShow 1, onClose 0", adding the
     * window-manager check for a WindowPopup. The popup must be a LayoutPopup or a WindowPopup, or
     * the cast fails.
     */
    static String state(BasePopupView popup) {
        int visibility = popup.getVisibility();
        Hooks hooks = popup instanceof LayoutPopup ? ((LayoutPopup) popup).hooks : ((WindowPopup) popup).hooks;
        return "isShow " + popup.isShow() + ", " + (visibility == View.VISIBLE ? "VISIBLE"
                : visibility == View.GONE ? "GONE" : "INVISIBLE") + ", " + hooks
                + (popup instanceof WindowPopup ? ", in window manager " + inWindowManager(popup) : "");
    }

    /**
     * Builds a callback that prefixes each outcome with the task name, so the three requests can
     * be told apart in the output.
     */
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
