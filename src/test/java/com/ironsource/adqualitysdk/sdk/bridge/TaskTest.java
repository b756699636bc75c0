package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class TaskTest {
    private final RequestData data = new RequestData() { };

    @Test
    public void thresholdsFollowTheBuilderAndEachBuildIsItsOwn() {
        Task.Builder builder = new Task.Builder().setStart(2).setCap(5).setWindow(3).setPriority(40).setEnabled(false);
        List<String> names = Collections.singletonList("call");
        Task task = builder.build(data, names, 1);
        assertTrue(!task.reachesStart(1) && task.reachesStart(2));
        assertTrue(!task.reachesCap(4) && task.reachesCap(5));
        assertEquals(0, task.getDelay(2));
        assertEquals(40, task.getDelay(3));
        assertFalse(task.isEnabled());
        assertEquals(names, task.getNames());

        RequestData other = new RequestData() { };
        Task second = builder.setStart(9).build(other, null, Collections.emptyList(), 2);
        assertNotSame(task, second);
        assertTrue(task.reachesStart(2) && !second.reachesStart(8));
        assertEquals(data, task.getTarget());
        assertEquals(1, task.getCount());
    }

    @Test
    public void defaultsAndUnlimitedSwitches() {
        Task task = new Task.Builder().build(data, Collections.emptyList(), 0);
        assertTrue(!task.reachesStart(Integer.MAX_VALUE - 1) && !task.reachesTimeout(Integer.MAX_VALUE - 1)
                && !task.reachesEnd(Integer.MAX_VALUE - 1));
        assertTrue(task.reachesCap(0) && task.reachesLevel(0) && task.isEnabled());
        assertEquals(-1, task.getDelay(0));

        Task flipped = new Task.Builder().setStartUnlimited(true).setTimeoutUnlimited(true).setEndUnlimited(true)
                .setLevelUnlimited(false).setWindowUnlimited(false).build(data, Collections.emptyList(), 0);
        assertTrue(flipped.reachesStart(0) && flipped.reachesTimeout(0) && flipped.reachesEnd(0));
        assertTrue(!flipped.reachesLevel(Integer.MAX_VALUE - 1));
        assertEquals(0, flipped.getDelay(Integer.MAX_VALUE - 1));
    }
}
