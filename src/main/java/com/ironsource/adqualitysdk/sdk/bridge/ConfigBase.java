package com.ironsource.adqualitysdk.sdk.bridge;

// The options that every field query has: whether to look in superclasses (inherited) and how many of them (depth,
// -1 for all), the modifiers a field must have (flags) and those it must not have (extraFlags).
public class ConfigBase {
    boolean inherited;
    int depth = -1;
    int flags;
    int extraFlags;

    protected void reset() {
        inherited = false;
        depth = -1;
        flags = 0;
        extraFlags = 0;
    }
}
