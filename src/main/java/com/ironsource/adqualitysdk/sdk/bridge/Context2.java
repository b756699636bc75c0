package com.ironsource.adqualitysdk.sdk.bridge;

// Where a node stands in its script: its nesting depth.
public class Context2 {
    private final int depth;

    public Context2(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public String toString() {
        return "@" + depth;
    }
}
