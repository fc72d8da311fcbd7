/*
 * Drives the demo activity through a DemoHost and checks what it shows, which screen orientation
 * it asks for, and which lines the SDK writes to the "zendanix_debug" log. Each test builds a
 * fresh host in start(). It then presses named controls or steps the activity's lifecycle
 * controller, and compares the lists of shown items these return. LoginTest reuses logged() to
 * check the same log.
 */
package com.example.demo_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import java.util.Arrays;
import java.util.List;

import mobi.zendanix.integrate.game.method.GameMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Start, exit, float button and lifecycle of the demo app. */
@RunWith(RobolectricTestRunner.class)
public class DemoStartTest {
    /**
     * Exact text the exit dialog is expected to report, shared by the exit-button test and the
     * back-key test.
     */
    private static final String EXIT_DIALOG = "dialog: 烈焰战魂 | 确定要退出游戏吗？ [ok: 确定] [cancel: 取消]";
    private DemoHost host;

    @Before
    public void start() throws Exception {
        host = new DemoHost();
    }

    /**
     * Searches Robolectric's captured log for the "zendanix_debug" tag and needs an exact match,
     * so a message that differs even in its colon character does not count.
     */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("zendanix_debug")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startInitialisesTheSdkInLandscapeWithDebugLogs() {
        assertEquals(Arrays.asList("toast: demo初始化成功", "float window: shown"), host.shown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.activity.getRequestedOrientation());
        assertTrue(logged("api: setupChannel: YOUR_HW_APP_ID"));
    }

    @Test
    public void debugOffSilencesTheSdkLog() {
        // With debug off, the line for the first press must not reach the log. The line for the
        // second press, made after debug is turned back on, must reach it.
        GameMethod.setDebug(false);
        host.press("float_button");
        GameMethod.setDebug(true);
        host.press("float_button");
        // The float button toggles, so the first press hides (false) and the second shows (true).
        // The false line is absent only because debug was off for that press.
        assertTrue(!logged("api: showFloatButton：false"));
        assertTrue(logged("api: showFloatButton：true"));
    }

    @Test
    public void exitConfirmedEndsTheProcess() {
        // These tests rely on shown() returning only what appeared since its last call, as the
        // pause test shows, so this takes the start-up lines before the press is checked.
        host.shown();
        assertEquals(Arrays.asList(EXIT_DIALOG), host.press("exit"));
        assertEquals(Arrays.asList("toast: demo确定退出", "process ended"), host.press("ok"));
    }

    @Test
    public void backOpensTheExitDialogAndCancelKeepsTheApp() {
        host.shown();
        assertEquals(Arrays.asList(EXIT_DIALOG), host.press("back"));
        assertEquals(Arrays.asList("toast: demo退出取消"), host.press("cancel"));
        // Cancel must leave the activity running, not merely close the dialog.
        assertTrue(!host.activity.isFinishing());
    }

    @Test
    public void floatButtonHidesThenShowsTheFloatWindow() {
        host.shown();
        assertEquals(Arrays.asList("float window: hidden"), host.press("float_button"));
        assertEquals(Arrays.asList("float window: shown"), host.press("float_button"));
    }

    @Test
    public void pauseHidesTheFloatWindowResumeShowsItAndEveryHookReachesTheSdk() {
        host.shown();
        // Pausing alone must hide the float window. Stepping back through stop, restart, start and
        // resume must show it again.
        host.controller.pause();
        assertEquals(Arrays.asList("float window: hidden"), host.shown());
        host.controller.stop().restart().start().resume();
        assertEquals(Arrays.asList("float window: shown"), host.shown());
        Configuration portrait = new Configuration(host.activity.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        // The logged hook carries the new orientation's int value, and
        // Configuration.ORIENTATION_PORTRAIT is 1, hence "onConfigurationChanged: 1".
        host.controller.configurationChange(portrait);
        Intent request = new Intent("demo.REQUEST");
        host.activity.startActivityForResult(request, 7);
        // Delivers RESULT_OK, which is -1, for request code 7, so the SDK hook is expected to log
        // "onActivityResult: 7 -1".
        shadowOf(host.activity).receiveResult(request, Activity.RESULT_OK, null);
        host.controller.pause().stop().destroy();
        // onPause and onResume are not in this list; their effect was checked through the float
        // window above.
        List<String> hooks = Arrays.asList("onStop", "onRestart", "onConfigurationChanged: 1",
                "onActivityResult: 7 -1", "onDestroy");
        for (String hook : hooks) {
            // The hook is passed as the assert message, so a failure names the hook that is
            // missing.
            assertTrue(hook, logged("api: " + hook));
        }
    }
}
