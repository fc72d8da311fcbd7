package com.example.demo_com;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the demo app under Robolectric, its host here: printf 'login\nexit\nok\n' | mvn -q test-compile exec:java@demo
 * With the argument "example" it runs the library example instead.
 */
public class DemoMain {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(
                args.length > 0 && args[0].equals("example") ? LibraryExample.class : DemoSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
