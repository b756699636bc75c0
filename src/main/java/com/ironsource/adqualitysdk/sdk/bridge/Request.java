package com.ironsource.adqualitysdk.sdk.bridge;

// A script callback kept in the RequestRegistry.
public interface Request {
    void invoke(Object... values);
}
