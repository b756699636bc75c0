package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// A value that a script found and reads later, with the field it comes from (null when it is no field).
public interface PendingResult<T> {
    T get();

    Field getField();
}
