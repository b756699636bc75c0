package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of one of the hidden-string decoders: a lock, its scratch registers, and its steps,
// which are left plain and decode nothing.
public final class TimestampXorState {
    public static final Object lock = new Object();
    public static int blockIndex, position;

    public static char[] prepare(long key, char[] chars, int value) { return chars; }
}
