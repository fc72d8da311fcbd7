/*
 * Stand-in for the Huawei HMS agent (sign-in and billing service), which is not available here.
 * Sign-in answers with the player that a run or a test sets on it, pay answers unpaid unless a
 * test sets its answer, and the float window only keeps its state. Handlers are called at once.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.hwid.handler.SignInHandler;
import com.huawei.android.hms.agent.hwid.handler.SignOutHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignOutResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

public final class HMSAgent {
    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        public static final int HMSAGENT_NO_INIT = -1000;
        public static final int NOT_SIGNED_IN = -1001;
        /** The payment was not made. */
        public static final int PAY_UNPAID = 30000;
    }

    private static Application application;

    public static boolean init(Application app) {
        application = app;
        return true;
    }

    /** No updates in the stand-in. */
    public static void checkUpdate(Activity activity) {
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(application != null ? AgentResultCode.HMSAGENT_SUCCESS
                : AgentResultCode.HMSAGENT_NO_INIT);
    }

    public static final class Game {
        /** The signed-in player; with none, sign-in fails. */
        public static GameUserData player;
        /** The last role reported. */
        public static GamePlayerInfo savedPlayerInfo;
        private static boolean floatWindowShown;

        public static void login(LoginHandler handler, int forceLogin) {
            if (player == null) {
                handler.onResult(AgentResultCode.NOT_SIGNED_IN, null);
            } else {
                handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, player);
            }
        }

        public static void showFloatWindow(Activity activity) {
            floatWindowShown = true;
        }

        public static void hideFloatWindow(Activity activity) {
            floatWindowShown = false;
        }

        public static boolean isFloatWindowShown() {
            return floatWindowShown;
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            savedPlayerInfo = info;
            handler.onResult(player == null ? AgentResultCode.NOT_SIGNED_IN
                    : AgentResultCode.HMSAGENT_SUCCESS);
        }
    }

    public static final class Pay {
        /** What pay answers: unpaid, unless a test sets it. */
        public static int retCode = AgentResultCode.PAY_UNPAID;
        public static PayResultInfo result;
        /** The last request, as the billing service would see it. */
        public static PayReq lastRequest;

        public static void pay(PayReq req, PayHandler handler) {
            lastRequest = req;
            handler.onResult(retCode, result);
        }
    }

    public static final class Hwid {
        public static void signIn(boolean forceLogin, SignInHandler handler) {
            GameUserData player = Game.player;
            if (player == null) {
                handler.onResult(AgentResultCode.NOT_SIGNED_IN, null);
            } else {
                handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, new SignInHuaweiId(
                        player.getDisplayName(), player.getPlayerId(), player.getGameAuthSign()));
            }
        }

        public static void signOut(SignOutHandler handler) {
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, new SignOutResult());
        }
    }
}
