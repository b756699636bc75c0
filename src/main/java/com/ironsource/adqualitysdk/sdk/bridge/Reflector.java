package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// Looks up fields by reflection.
public final class Reflector {
    // The value of a static String field, whatever its access.
    public String readStaticField(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(null);
    }
}
