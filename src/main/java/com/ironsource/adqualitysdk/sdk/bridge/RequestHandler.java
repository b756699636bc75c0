package com.ironsource.adqualitysdk.sdk.bridge;

// The optional handler that a call/scan config (Task) hands its results to.
public interface RequestHandler {
}
