package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringUtils {
    private StringUtils() {
    }

    // The one shared instance of a name, URL or key; null stays null.
    public static String normalize(String value) {
        return value == null ? null : value.intern();
    }
}
