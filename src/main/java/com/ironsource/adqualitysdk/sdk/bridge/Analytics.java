/*
 * Sends the library's messages to the Android log at a level chosen by the method called: info for
 * report and trackEvent, debug for log, warning for trackError and error for logError.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

// The library's log of events and debug lines, written to the Android log.
public final class Analytics {
    private Analytics() {
    }

    public static void report(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Joins message and detail with one space. It logs at INFO when important is true, and at
     * DEBUG otherwise.
     */
    public static void report(String tag, String message, String detail, boolean important) {
        log(important, tag, message + " " + detail);
    }

    /**
     * Joins the three parts with single spaces, so ("a", "b", "c") logs "a b c".
     */
    public static void report(String tag, String message, String detail, String data, boolean important) {
        log(important, tag, message + " " + detail + " " + data);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void trackError(String tag, String message) {
        Log.w(tag, message);
    }

    public static void trackEvent(String tag, String message) {
        Log.i(tag, message);
    }

    private static void log(boolean important, String tag, String message) {
        Log.println(important ? Log.INFO : Log.DEBUG, tag, message);
    }
}
