package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of one of the hidden-string decoders: a lock and its scratch registers.
public final class TimestampTableState {
    public static final Object lock = new Object();
    public static int count, sourceIndex, xorKey;
    public static char current, previous;
}
