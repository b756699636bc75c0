/*
 * Reads a TaskRule out of its Builder, and the Task.Builder out of that rule, by field type. It
 * then sets thresholds on that inner builder and checks that rule.create makes a new Task on each
 * call from those thresholds, the rule's names and count, and the given RequestData.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class TaskRuleTest {
    // A rule is only handed out by its script builder; reach it and its Task builder as the reflection built-ins do.
    private static <T> T fieldOf(Object target, Class<T> type) {
        Reflector reflector = ServiceLocator.getInstance().getReflector();
        return new FieldAccessor<T>(reflector.getFieldByType(target.getClass(), type), target, null).get();
    }

    @Test
    public void createGivesTasksWithTheBuildersThresholdsEachOfItsOwn() {
        List<String> names = Collections.singletonList("call");
        // The 2 given to the Builder comes back as each task's count.
        TaskRule rule = fieldOf(new TaskRule.Builder(names, 2), TaskRule.class);
        Task.Builder builder = fieldOf(rule, Task.Builder.class);
        builder.setStart(2).setCap(5).setWindow(3).setPriority(40).setEnabled(false);

        RequestData data = new RequestData() { };
        Task task = rule.create(data);
        assertTrue(!task.reachesStart(1) && task.reachesStart(2));
        assertTrue(!task.reachesCap(4) && task.reachesCap(5));
        // With window 3 and priority 40, getDelay gives 0 at 2 and 40 at 3.
        assertEquals(0, task.getDelay(2));
        assertEquals(40, task.getDelay(3));
        assertFalse(task.isEnabled());
        assertEquals(names, task.getNames());
        assertEquals(2, task.getCount());

        builder.setStart(9);
        Task second = rule.create(new RequestData() { });
        assertNotSame(task, second);
        // Changing the builder after the first create leaves that task at start 2 while the second
        // task gets 9, so each create copies the thresholds it sees at that moment.
        assertTrue(task.reachesStart(2) && !second.reachesStart(8));
        assertSame(data, task.getTarget());
    }
}
