/*
 * Static bridge entry points for reflective field lookup, each unpacking positional arguments with
 * getArg and delegating to the Reflector obtained from ServiceLocator. getFields and
 * findFieldOfObject choose their path by whether the first argument is a Class or an instance. In
 * the instance paths the instance's runtime class is searched. newFilterBuilder supplies the
 * FieldFilter.Builder used to build the filters that getFields, findField and findFieldOfObject
 * accept.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionBridgeFunctions extends BaseBridge {
    /**
     * Dispatch by arguments: [SomeClass] gives an empty list, [SomeClass, filter] goes to
     * reflector.getFields, [obj] lists obj's declared fields with the flag false, and [obj, true]
     * with the flag true.
     */
    public static List<Field> getFields(List<Object> list) {
        if (list.get(0) instanceof Class) {
            if (list.size() <= 1) {
                // A Class with no filter returns an empty list without consulting the reflector.
                return new ArrayList();
            }
        } else {
            Object firstArg = getArg(list, 0, Object.class);
            // The Boolean flag is optional and defaults to false when only one argument is given.
            boolean includeAll = list.size() > 1 ? getArg(list, 1, Boolean.class) : false;

            ServiceLocator.getInstance().getReflector();

            Field[] allFields = Reflector.getDeclaredFields(firstArg.getClass(), includeAll, -1, null);
            // A null array from getDeclaredFields becomes an empty list, so this path never
            // returns null; Arrays.asList returns a fixed-size list backed by the array.
            if (allFields != null) {
                return Arrays.asList(allFields);
            }
            return new ArrayList();
        }

        Class<?> type = getArg(list, 0, Class.class);
        FieldFilter options = getArg(list, 1, FieldFilter.class);

        Reflector reflector = ServiceLocator.getInstance().getReflector();

        return reflector.getFields(type, options);
    }

    public static Field getFieldByName(List<Object> list) {
        Class<?> klass = getArg(list, 0, Class.class);
        String name = getArg(list, 1, String.class);

        Reflector reflector = ServiceLocator.getInstance().getReflector();

        return reflector.getFieldByName(klass, name);
    }

    public static Field findField(List<Object> list) {
        Class<?> klass = getArg(list, 0, Class.class);
        FieldFilter options = getArg(list, 1, FieldFilter.class);

        Reflector reflector = ServiceLocator.getInstance().getReflector();

        return reflector.getField(klass, options);
    }

    /**
     * With a Class first, a Class second means a lookup by field type and anything else is read as
     * a FieldFilter; with an instance first, the second argument must be a Class.
     */
    public static Field findFieldOfObject(List<Object> list) {
        if (list.get(0) instanceof Class) {
            Class<?> klass = getArg(list, 0, Class.class);
            if (list.get(1) instanceof Class) {
                Class<?> fieldType = getArg(list, 1, Class.class);

                Reflector reflector = ServiceLocator.getInstance().getReflector();

                return reflector.getFieldByType(klass, fieldType);
            }
            FieldFilter options = getArg(list, 1, FieldFilter.class);

            Reflector reflector = ServiceLocator.getInstance().getReflector();

            return reflector.getField(klass, options);
        }
        Object target = getArg(list, 0, Object.class);
        Class<?> fieldType = getArg(list, 1, Class.class);

        Reflector reflector = ServiceLocator.getInstance().getReflector();

        // The runtime class is used, so for a subclass instance the subclass is searched, not the
        // declared type.
        Class<?> klass = target.getClass();

        return reflector.getFieldByType(klass, fieldType);
    }

    /**
     * Each call returns a new builder from the static Reflector.createBuilder.
     */
    public static FieldFilter.Builder newFilterBuilder() {
        ServiceLocator.getInstance().getReflector();
        return Reflector.createBuilder();
    }
}
