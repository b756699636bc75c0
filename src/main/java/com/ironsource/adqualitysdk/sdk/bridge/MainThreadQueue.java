package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

// Runs callbacks on the main thread once the work behind them is done.
public final class MainThreadQueue {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadQueue() {
    }

    public static void enqueue(PostedTask event) {
        mainHandler.post(event);
    }
}
