package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// A field that a script has found, with the object that holds it.
public interface Accessor {
    Object getTarget();

    Field getField();
}
