/*
 * Gives the library its wall-clock and uptime readings, and a single background thread for work
 * that should not run on the caller's thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Time for the library, and the background thread for blocking work.
public final class Clock {
    /**
     * With a single thread, submitted tasks run one at a time in the order they were submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Counts milliseconds since boot and leaves out deep sleep. Unlike now(), it does not change
     * when the user changes the clock.
     */
    public static long uptime() {
        return SystemClock.uptimeMillis();
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
