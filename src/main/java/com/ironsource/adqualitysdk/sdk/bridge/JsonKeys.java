/*
 * Constant key strings, referenced instead of literals so that every writer and reader of the
 * record spells each key the same way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// JSON key names of an ad's state record (SessionState).
public final class JsonKeys {
    public static final String SECONDARY = "secondary";
    public static final String PRIMARY = "primary";
    public static final String KIND = "kind";
    public static final String TITLE = "title";
    public static final String LABEL = "label";
    public static final String URL = "url";
    public static final String DESCRIPTION = "description";
    public static final String EXTRAS = "extras";
    public static final String NAME = "name";

    /**
     * Private, so this holder of constants is never instantiated.
     */
    private JsonKeys() {
    }
}
