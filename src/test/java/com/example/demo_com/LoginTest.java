/*
 * Presses login and logout on a started demo host and checks several results: the toast shown, the
 * account and nickname the demo keeps, and the role that reaches the back end and the HMS agent.
 * Sign-in outcomes are set through the static HMSAgent.Game.player. BackendServer.roles is a
 * static list, so tests compare against its size at their start rather than against zero.
 */
package com.example.demo_com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.util.Arrays;
import java.util.Collections;

import mobi.zendanix.backend.BackendServer;
import mobi.zendanix.integrate.game.RoleInfo;
import mobi.zendanix.integrate.game.method.GameMethod;
import mobi.zendanix.integrate.util.GameUserHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login, logout and the role report. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private DemoHost host;

    @Before
    public void start() throws Exception {
        host = new DemoHost();
        // Takes the start-up lines first, so each press is checked against its own output only.
        host.shown();
    }

    @Test
    public void loginIsVerifiedByTheBackEndAndTheRoleReported() throws Exception {
        // Size before the press; the role the press adds is the entry at this index.
        int roles = BackendServer.roles.size();
        assertEquals(Arrays.asList("toast: demo登录成功"), host.press("login"));
        assertEquals("huawei_10086", MyActivity.loginAccount);
        // The nickname is read from the same shared-preferences file that GameUserHelper names.
        assertEquals("demo玩家", host.activity.getSharedPreferences(GameUserHelper.PREFS_NAME,
                Context.MODE_PRIVATE).getString("nick_name", null));
        assertEquals(roles + 1, BackendServer.roles.size());
        JSONObject role = BackendServer.roles.get(roles);
        assertEquals("huawei_10086", role.getString("role_id"));
        assertEquals("huawei_10086", role.getString("core_user"));
        assertEquals("十一区XXX", role.getString("area"));
        // The reported role also reaches the HMS agent, which keeps it as savedPlayerInfo.
        assertEquals("99", HMSAgent.Game.savedPlayerInfo.rank);
    }

    @Test
    public void aLoginWithoutSignIsRefusedByTheBackEnd() {
        // This player still signs in to HMS, so the failure toast has to come from the back end
        // refusing the login.
        HMSAgent.Game.player = new GameUserData("10086", "demo玩家", 10, 1, null, "1");
        assertEquals(Arrays.asList("toast: demo登录失败"), host.press("login"));
    }

    @Test
    public void aFailedHmsSignInFailsTheLogin() {
        // With no player, HMS sign-in answers NOT_SIGNED_IN and the demo shows its login-failure
        // toast.
        HMSAgent.Game.player = null;
        assertEquals(Arrays.asList("toast: demo登录失败"), host.press("login"));
    }

    @Test
    public void logoutSignsOutAndLogsInAgain() {
        host.press("login");
        // Logout is expected to show its own toast and then sign in again, giving a second success
        // toast.
        assertEquals(Arrays.asList("toast: demo登出成功", "toast: demo登录成功"), host.press("logout"));
    }

    @Test
    public void aRoleReportWithANullArgumentIsOnlyLogged() {
        int roles = BackendServer.roles.size();
        // Each null argument is rejected before anything is sent, giving no toast and no new role,
        // only one log line each. The log text is spelled exactly as the SDK writes it.
        GameMethod.getInstance().saveRoleInfo(null, new RoleInfo());
        GameMethod.getInstance().saveRoleInfo(host.activity, null);
        assertEquals(Collections.emptyList(), host.shown());
        assertEquals(roles, BackendServer.roles.size());
        assertTrue(DemoStartTest.logged("saveRoleInfo() activty is null"));
        assertTrue(DemoStartTest.logged("saveRoleInfo() roleInfo is null"));
    }
}
