package com.ironsource.adqualitysdk.sdk.bridge;

// The options that every field query has: whether to look in superclasses (verbose) and how many of them (mode,
// -1 for all), the modifiers a field must have (flags) and those it must not have (extraFlags).
public class ConfigBase {
    boolean verbose;
    int mode = -1;
    int flags;
    int extraFlags;

    protected void reset() {
        verbose = false;
        mode = -1;
        flags = 0;
        extraFlags = 0;
    }
}
