package com.ironsource.adqualitysdk.sdk.bridge;

public final class UrlUtils {
    private UrlUtils() {
    }

    // The URL with the part appended.
    public static String build(String url, String part) {
        return url + part;
    }
}
