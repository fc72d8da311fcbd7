package com.example.demo_com;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.zendanix.backend.BackendServer;
import mobi.zendanix.integrate.game.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The demo app's host under Robolectric, for the tests and the README's start: it starts the
 * back end stand-in and MyActivity, presses what a user presses and reports what the app shows.
 */
public class DemoHost {
    /** The process id that the app sees, so that its exit really ends the process. */
    static final int PID = 4242;

    final ActivityController<MyActivity> controller;
    final MyActivity activity;
    private int toastsSeen;
    private int dialogsSeen;
    private boolean floatWindowShown;
    /** The last activity that the app started for a result, until it finishes. */
    Intent lastStarted;

    DemoHost() throws IOException {
        // Background work runs on the main thread, so each press settles before the next.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowProcess.setPid(PID);
        HMSAgent.Game.player = new GameUserData("10086", "demo玩家", 10, 1, "demo-auth-sign",
                String.valueOf(System.currentTimeMillis()));
        controller = Robolectric.buildActivity(MyActivity.class);
        BackendServer.start(Constants.SERVER_URL);
        controller.setup();
        activity = controller.get();
    }

    /**
     * Presses a button by its id name, "back", "ok" / "cancel" on the dialog shown, "home" / "reopen"
     * (the app to the background and back), or "result [status]" (the page started for a result
     * finishes with 512 and that status).
     */
    List<String> press(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name.equals("home")) {
            controller.pause().stop();
        } else if (name.equals("reopen")) {
            controller.restart().start().resume();
        } else if (name.equals("result") || name.startsWith("result ")) {
            if (lastStarted == null) {
                return Collections.singletonList("no page open");
            }
            Intent data = new Intent();
            if (name.length() > "result ".length()) {
                data.putExtra("status", name.substring("result ".length()));
            }
            shadowOf(activity).receiveResult(lastStarted, 512, data);
            lastStarted = null;
        } else if (name.equals("back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if ((name.equals("ok") || name.equals("cancel")) && dialog != null && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(name.equals("ok") ? DialogInterface.BUTTON_POSITIVE
                    : DialogInterface.BUTTON_NEGATIVE).performClick();
        } else {
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            if (view == null) {
                return Collections.singletonList("no button " + name);
            }
            view.performClick();
        }
        return shown();
    }

    /** Lets the app's work finish, then tells each toast, dialog and started activity since the last call. */
    List<String> shown() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<String>();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            lines.add("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            AlertDialog dialog = (AlertDialog) dialogs.get(dialogsSeen);
            lines.add("dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage()
                    + " [ok: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                    + "] [cancel: " + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            lastStarted = started.intent;
            lines.add("activity for result " + started.requestCode + ": " + started.intent.getDataString());
        }
        if (floatWindowShown != HMSAgent.Game.isFloatWindowShown()) {
            floatWindowShown = !floatWindowShown;
            lines.add("float window: " + (floatWindowShown ? "shown" : "hidden"));
        }
        if (ShadowProcess.wasKilled(PID)) {
            lines.add("process ended");
        }
        return lines;
    }
}
