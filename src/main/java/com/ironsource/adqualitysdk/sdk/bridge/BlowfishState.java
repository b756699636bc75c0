package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of one of the hidden-string decoders: a lock, its scratch registers, and its steps,
// which are left plain and decode nothing.
public final class BlowfishState {
    public static final Object lock = new Object();
    public static int index, left, right;

    public static void expand(int[] keys) {}

    public static void schedule(int[] keys) {}

    public static int round(int value) { return value; }

    public static int mix(int value) { return value; }
}
