package org.telegram.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: `mvn -q test-compile exec:java [-Dscreen=Name]` runs {@link StartRun} under Robolectric, which opens
 * the host's LaunchActivity (on the own screen of that simple class name, if given) and prints the screen on top.
 */
public class Start {
    public static void main(String[] args) {
        // Run through JUnitCore so the Robolectric runner sets up the Android environment around
        // StartRun.
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure failure : result.getFailures()) {
            // Failures are printed as stack traces; the result also sets the exit code.
            System.out.println(failure.getTrace());
        }
        // Robolectric's main thread is no daemon: without exit the JVM would wait for it forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
