package com.ironsource.adqualitysdk.sdk.bridge;

// A script object for the common built-ins; scripts get it from CoreBridgeFunctions.createCommonBridge().
public final class CommonBridgeFunctions extends BaseBridge {
}
