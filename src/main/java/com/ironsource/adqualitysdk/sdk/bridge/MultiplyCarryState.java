package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of one of the hidden-string decoders: a lock and its scratch registers.
public final class MultiplyCarryState {
    public static final Object lock = new Object();
    public static int index;
    public static char lastChar;
}
