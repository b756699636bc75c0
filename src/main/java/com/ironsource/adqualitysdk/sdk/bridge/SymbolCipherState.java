package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of one of the hidden-string decoders: a lock and its scratch registers.
public final class SymbolCipherState {
    public static final Object lock = new Object();
    public static int col1, col2, pos, row1, row2;
    public static char c1, c2, first, second;
}
