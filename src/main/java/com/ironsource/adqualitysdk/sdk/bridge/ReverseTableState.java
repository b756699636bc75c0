package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of one of the hidden-string decoders: a lock and its scratch registers.
public final class ReverseTableState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int index, length, position, size;
}
