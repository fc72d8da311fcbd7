package com.example.demo_com;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.pay.PayReq;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mobi.zendanix.backend.BackendServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start (through DemoMain): the demo app, pressed from standard input line by line.
 * Settings: -Ddemo.player=none starts with nobody signed in to HMS, -Ddemo.checkMode=N sets the
 * back end's package-check mode.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoSession {
    private int rolesSeen;
    private PayReq payRequestSeen;

    @Test
    public void run() throws Exception {
        DemoHost host = new DemoHost();
        if ("none".equals(System.getProperty("demo.player"))) {
            HMSAgent.Game.player = null;
        }
        BackendServer.checkMode = Integer.getInteger("demo.checkMode", BackendServer.checkMode);
        print(host.shown());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            boolean ended = print(host.press(line.trim()));
            print(receivedByStandIns());
            if (ended) {
                break;
            }
        }
        BackendServer.stop();
    }

    /** Each role that the back end got and each pay request that HMS got since the last call. */
    private List<String> receivedByStandIns() {
        List<String> lines = new ArrayList<String>();
        for (; rolesSeen < BackendServer.roles.size(); rolesSeen++) {
            JSONObject role = BackendServer.roles.get(rolesSeen);
            lines.add("back end role: " + role.opt("role_id") + ", " + role.opt("role_name") + ", area "
                    + role.opt("area") + ", core_user " + role.opt("core_user"));
        }
        PayReq request = HMSAgent.Pay.lastRequest;
        if (request != null && request != payRequestSeen) {
            payRequestSeen = request;
            lines.add("HMS pay request: " + request.requestId + ", amount " + request.amount + ", sign "
                    + request.sign.substring(0, Math.min(12, request.sign.length())) + "...");
        }
        return lines;
    }

    /** True once the app has ended its process. */
    private static boolean print(java.util.List<String> lines) {
        for (String line : lines) {
            System.out.println(line);
        }
        return lines.contains("process ended");
    }
}
