package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

// Looks up fields by reflection. The fields it returns are made accessible, so that scripts can read private ones.
public final class Reflector {
    // The value of a static String field, whatever its access.
    public String readStaticField(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(null);
    }

    // The fields declared by the class and, when inherited, by its superclasses (all of them for depth -1, else that
    // many), that the filter takes (every one with no filter).
    public static Field[] getDeclaredFields(Class<?> type, boolean inherited, int depth, FieldFilter filter) {
        List<Field> fields = collect(type, inherited, depth, filter);
        for (Field field : fields) {
            field.setAccessible(true);
        }
        return fields.toArray(new Field[0]);
    }

    private static List<Field> collect(Class<?> type, boolean inherited, int depth, FieldFilter filter) {
        List<Field> fields = new ArrayList<>();
        int level = 0;
        for (Class<?> owner = type; owner != null; owner = owner.getSuperclass()) {
            for (Field field : owner.getDeclaredFields()) {
                if (filter == null || matches(field, filter)) {
                    fields.add(field);
                }
            }
            if (!inherited || (depth >= 0 && level++ >= depth)) {
                break;
            }
        }
        return fields;
    }

    // A field matches when its type is the target (or a subtype, when the options are enabled), it is declared by one of
    // the listed classes (any, with none listed), has every modifier of flags and none of extraFlags.
    private static boolean matches(Field field, FieldFilter options) {
        Class target = options.getTarget();
        if (target != null && (options.isEnabled() ? !target.isAssignableFrom(field.getType()) : target != field.getType())) {
            return false;
        }
        if (!options.getClasses().isEmpty() && !options.getClasses().contains(field.getDeclaringClass())) {
            return false;
        }
        int modifiers = field.getModifiers();
        return (modifiers & options.flags) == options.flags && (modifiers & options.extraFlags) == 0;
    }

    public List<Field> getFields(Class<?> type, FieldFilter options) {
        return new ArrayList<>(Arrays.asList(getDeclaredFields(type, options.inherited, options.depth, options)));
    }

    // The options' level-th matching field (the first for level 0), or null.
    public Field getField(Class<?> type, FieldFilter options) {
        List<Field> fields = getFields(type, options);
        return options.getLevel() < fields.size() ? fields.get(options.getLevel()) : null;
    }

    // The field of that name, declared by the class or a superclass, or null.
    public Field getFieldByName(Class<?> type, String name) {
        return firstField(type, field -> field.getName().equals(name));
    }

    // The first field, of the class then of its superclasses, whose type is that type or a subtype, or null.
    public Field getFieldByType(Class<?> type, Class<?> fieldType) {
        return firstField(type, field -> fieldType.isAssignableFrom(field.getType()));
    }

    // The first field, of the class then of its superclasses, that the test takes, made accessible; or null.
    private static Field firstField(Class<?> type, Predicate<Field> test) {
        for (Field field : collect(type, true, -1, null)) {
            if (test.test(field)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    public static FieldFilter.Builder createBuilder() {
        return new FieldFilter.Builder();
    }
}
