package com.ironsource.adqualitysdk.sdk.bridge;

// A script object for the object built-ins; scripts get it from CoreBridgeFunctions.createObjectBridge().
public final class ObjectBridgeFunctions extends BaseBridge {
}
