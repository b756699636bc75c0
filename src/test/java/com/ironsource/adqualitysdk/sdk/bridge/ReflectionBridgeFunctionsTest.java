/*
 * Checks ReflectionBridgeFunctions' field lookups on a small two-class hierarchy. It covers
 * listing fields with or without superclasses and finding them by name, by type or through a
 * FieldFilter. Found fields are then read through FieldAccessor. Names are sorted before
 * comparison because reflection gives fields in no fixed order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionBridgeFunctionsTest {
    /**
     * baseName exists only in the superclass, so it shows whether a lookup walks up the hierarchy.
     */
    static class Base {
        private final String baseName = "base";
    }

    static class Sample extends Base {
        /**
         * Sample's own fields mix a static int, a private String and a Runnable for the type and
         * modifier filters.
         */
        static int count;
        private final String name = "sample";
        private final Runnable task = () -> { };
    }

    private static List<String> names(List<Field> fields) {
        List<String> names = new ArrayList<>();
        for (Field field : fields) {
            names.add(field.getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void listsFindsAndReadsFields() {
        Sample sample = new Sample();
        // Given an instance alone, only Sample's own fields are listed, static count included, and
        // baseName is not.
        assertEquals(Arrays.asList("count", "name", "task"),
                names(ReflectionBridgeFunctions.getFields(Collections.singletonList(sample))));

        // The name lookup does reach the superclass's baseName, and FieldAccessor reads it from
        // the instance although it is private.
        Field baseName = ReflectionBridgeFunctions.getFieldByName(Arrays.asList(Sample.class, "baseName"));
        FieldAccessor<String> accessor = new FieldAccessor<>(baseName, sample, null);
        assertEquals("base", accessor.get());
        assertEquals(baseName, accessor.getField());

        // Looked up by type, the only Runnable field is task.
        Field task = ReflectionBridgeFunctions.findFieldOfObject(Arrays.asList(sample, Runnable.class));
        assertEquals(sample.task, new FieldAccessor<Runnable>(task, sample, null).get());

        FieldFilter strings = ReflectionBridgeFunctions.newFilterBuilder().setTarget(String.class).build();
        // Both name and the superclass's baseName are Strings, yet name is found, so Sample's own
        // field comes first.
        assertEquals("name", ReflectionBridgeFunctions.findField(Arrays.asList(Sample.class, strings)).getName());
        assertEquals("name", ReflectionBridgeFunctions.findFieldOfObject(Arrays.asList(Sample.class, strings)).getName());
    }

    @Test
    public void filtersByTypeAndModifiersAndWalksSuperclassesOnRequest() {
        // The true argument adds the superclass's fields to the list.
        assertEquals(Arrays.asList("baseName", "count", "name", "task"),
                names(ReflectionBridgeFunctions.getFields(Arrays.asList(new Sample(), true))));
        // A class given without a filter yields an empty list, unlike the instance case.
        assertTrue(ReflectionBridgeFunctions.getFields(Collections.singletonList(Sample.class)).isEmpty());

        // A filter with the STATIC flag keeps only count.
        FieldFilter statics = ReflectionBridgeFunctions.newFilterBuilder().setFlags(Modifier.STATIC).build();
        assertEquals(Collections.singletonList("count"),
                names(ReflectionBridgeFunctions.getFields(Arrays.asList(Sample.class, statics))));
        FieldFilter instanceObjects = ReflectionBridgeFunctions.newFilterBuilder()
                .setTarget(Object.class).addFlags(Modifier.STATIC).build();
        // Only the two reference-typed instance fields come back; count is not among them.
        assertEquals(Arrays.asList("name", "task"),
                names(ReflectionBridgeFunctions.getFields(Arrays.asList(Sample.class, instanceObjects))));

        // Lookups that find nothing give null, not an exception.
        assertNull(ReflectionBridgeFunctions.getFieldByName(Arrays.asList(Sample.class, "missing")));
        assertNull(ReflectionBridgeFunctions.findFieldOfObject(Arrays.asList(Sample.class, Thread.class)));
    }
}
