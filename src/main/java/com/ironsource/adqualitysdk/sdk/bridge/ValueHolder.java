package com.ironsource.adqualitysdk.sdk.bridge;

// A script value that holds another.
public interface ValueHolder {
    Object getValue();
}
