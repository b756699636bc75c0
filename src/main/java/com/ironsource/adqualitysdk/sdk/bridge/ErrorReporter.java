/*
 * Formats library messages and writes them to the Android log; the longer overload folds a code
 * and an optional extra into the message first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

// The library's error log, written to the Android log.
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable error, boolean fatal) {
        // Fatal reports go out at ERROR priority, all others at WARN.
        Log.println(fatal ? Log.ERROR : Log.WARN, tag, message + (error == null ? "" : '\n' + Log.getStackTraceString(error)));
    }

    public static void report(String tag, String message, String code, Throwable error, Object extra, boolean fatal) {
        report(tag, message + " [" + code + "]" + (extra == null ? "" : " " + extra), error, fatal);
    }
}
