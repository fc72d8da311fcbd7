package com.example.demo_com;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import mobi.zendanix.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start (through DemoMain): the demo app, pressed from standard input line by line.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoSession {
    @Test
    public void run() throws Exception {
        DemoHost host = new DemoHost();
        print(host.shown());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (print(host.press(line.trim()))) {
                break;
            }
        }
        BackendServer.stop();
    }

    /** True once the app has ended its process. */
    private static boolean print(java.util.List<String> lines) {
        for (String line : lines) {
            System.out.println(line);
        }
        return lines.contains("process ended");
    }
}
