package com.ironsource.adqualitysdk.sdk.bridge;

// Where a node stands in its script: its nesting depth.
public class SourcePosition {
    private final int depth;

    public SourcePosition(int depth) {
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
