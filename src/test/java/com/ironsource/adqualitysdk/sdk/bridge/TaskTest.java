package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;

/**
 * Checks the thresholds a default Task.Builder gives and how each Unlimited switch turns them
 * around.
 */
public class TaskTest {
    private final RequestData data = new RequestData() { };

    @Test
    public void defaultsAndUnlimitedSwitches() {
        Task task = new Task.Builder().build(data, Collections.emptyList(), 0);
        // By default start, timeout and end are never reached up to MAX_VALUE - 1, while cap and
        // level are already reached at 0.
        assertTrue(!task.reachesStart(Integer.MAX_VALUE - 1) && !task.reachesTimeout(Integer.MAX_VALUE - 1)
                && !task.reachesEnd(Integer.MAX_VALUE - 1));
        assertTrue(task.reachesCap(0) && task.reachesLevel(0) && task.isEnabled());
        assertEquals(-1, task.getDelay(0));

        Task flipped = new Task.Builder().setStartUnlimited(true).setTimeoutUnlimited(true).setEndUnlimited(true)
                .setLevelUnlimited(false).setWindowUnlimited(false).build(data, Collections.emptyList(), 0);
        // The switches invert that: start, timeout and end are reached at 0, level is not reached
        // even at MAX_VALUE - 1, and getDelay gives 0 instead of the default -1.
        assertTrue(flipped.reachesStart(0) && flipped.reachesTimeout(0) && flipped.reachesEnd(0));
        assertTrue(!flipped.reachesLevel(Integer.MAX_VALUE - 1));
        assertEquals(0, flipped.getDelay(Integer.MAX_VALUE - 1));
    }
}
