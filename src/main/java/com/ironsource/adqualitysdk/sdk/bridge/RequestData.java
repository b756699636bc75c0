package com.ironsource.adqualitysdk.sdk.bridge;

// The object that a call/scan config (Task) is made for.
public interface RequestData {
}
