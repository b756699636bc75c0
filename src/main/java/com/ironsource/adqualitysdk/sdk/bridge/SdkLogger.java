/*
 * Logging front for the bridge adapters: logDebug sends a message to Analytics and logError hands
 * an error to ErrorReporter, each under a tag made of a decoded prefix followed by the SDK's name.
 * reportError also passes the hex form of the error text's hash code, so reports with the same
 * text share that value. decryptString decodes from one of three sources, chosen by the static
 * flags, reading it back to front and mapping each item through keyTable. It holds
 * ReverseTableState's lock because its index and length registers are static and shared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

public final class SdkLogger {

    /**
     * The two flags pick decryptString's source: bytes when useByteSource is set, otherwise chars
     * when useStringSource is set, and code points only when both flags are false.
     */
    private static boolean useStringSource = true;

    private static boolean useByteSource = true;

    /**
     * keyOffset is subtracted from each table entry to give the output char.
     */
    private static int keyOffset = 11;

    private static char[] keyTable = {};

    private static void reportError(String sdkName, String error, Throwable throwable) {
        // error must be non-null, since its hashCode is taken for the hex value.
        ErrorReporter.report(decryptString(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern() + sdkName, error, Integer.toHexString(error.hashCode()), throwable, null, false);
    }

    public static void logDebug(String sdkName, String log) {
        Analytics.log(decryptString(null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, "").intern() + sdkName, log);
    }

    public static void logError(String sdkName, String error, Throwable throwable) {
        reportError(sdkName, error, throwable);
    }

    // Decodes from bytes, chars or code points, read back to front, through keyTable.
    private static String decryptString(String charSource, int offset, int[] codeSource, String byteSource) {
        byte[] sourceBytes;
        try {
            sourceBytes = byteSource != null ? byteSource.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is rethrown unchecked through sneakyThrow, so
            // decryptString declares no throws clause.
            throw sneakyThrow(e);
        }
        char[] sourceChars = charSource != null ? charSource.toCharArray() : null;

        synchronized (com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.lock)
        {
            char[] inCharArr = keyTable;
            int indexedChar = keyOffset;

            if (useByteSource) {
                // Output char i comes from source item length - 1 - i, so the text is reversed;
                // with length 3, output 0 reads item 2.
                char[] decoded = new char[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length = sourceBytes.length];
                com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = 0;
                for (; com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index < com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length; com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index + 1) {
                    // A byte item indexes the table at its value plus offset; for example, byte 5
                    // with offset 127 reads keyTable[132], and keyOffset is then subtracted from
                    // that entry.
                    decoded[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index] = (char)(inCharArr[sourceBytes[(com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length - 1 - com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index)] + offset] - indexedChar);
                }
                return new String(decoded);
            }

            if (useStringSource) {
                char[] decoded = new char[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length = sourceChars.length];
                com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = 0;
                for (; com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index < com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length; com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index + 1) {
                    // A char item indexes the table at its value minus offset, the opposite of the
                    // byte case.
                    decoded[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index] = (char)(inCharArr[sourceChars[(com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length - 1 - com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index)] - offset] - indexedChar);
                }
                return new String(decoded);
            }

            // This branch is reached only when both flags are false, and codeSource must then be
            // non-null.
            char[] decoded = new char[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length = codeSource.length];
            com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = 0;
            for (; com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index < com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length; com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index + 1) {
                decoded[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index] = (char)(inCharArr[codeSource[(com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length - 1 - com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index)] - offset] - indexedChar);
            }
            return new String(decoded);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
