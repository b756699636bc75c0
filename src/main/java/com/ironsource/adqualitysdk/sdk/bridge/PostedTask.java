package com.ironsource.adqualitysdk.sdk.bridge;

// A task that the library posts to one of its threads.
public abstract class PostedTask implements Runnable {
    public PostedTask() {
    }
}
