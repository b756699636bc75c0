package com.ironsource.adqualitysdk.sdk.bridge;

// A script object for the utility built-ins; scripts get it from CoreBridgeFunctions.createUtilBridge().
public final class UtilBridgeFunctions extends BaseBridge {
}
