package com.ironsource.adqualitysdk.sdk.bridge;

// Hears the result of a job sent through JobDispatcher (null when the call failed), with a line about it.
public interface JobResultListener {
    void report(HttpResult result, String message);
}
