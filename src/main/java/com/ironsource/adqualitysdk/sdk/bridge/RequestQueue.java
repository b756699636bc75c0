package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

// Runs callbacks on the main thread once the work behind them is done.
public final class RequestQueue {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RequestQueue() {
    }

    public static void enqueue(BaseEvent event) {
        mainHandler.post(event);
    }
}
