package com.ironsource.adqualitysdk.sdk.bridge;

// Hears the result of a job sent through ClickReporter (null when the call failed), with a line about it.
public interface ClickRecord {
    void report(AdEvent result, String message);
}
