// Stands in for SafeDK's Logger (com.safedk.android.utils.Logger): writes debug messages to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d(Logger.class.getSimpleName(), message);
    }
}
