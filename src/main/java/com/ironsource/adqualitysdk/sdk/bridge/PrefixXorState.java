package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of one of the hidden-string decoders: a lock, its scratch registers, and its steps,
// which are left plain and decode nothing.
public final class PrefixXorState {
    public static final Object lock = new Object();
    public static int base, index, key, offset, pos, position, shift, step, temp;

    public static char[] decodeChars(long key, char[] chars, int value) { return chars; }

    public static char[] decrypt(long key, char[] chars, int value) { return chars; }

    public static char[] prepare(long key, char[] chars, int value) { return chars; }

    public static char[] process(long key, char[] chars, int value) { return chars; }

    public static char[] transform(long key, char[] chars, int value) { return chars; }

    public static char[] xor(long key, char[] chars, int value) { return chars; }
}
