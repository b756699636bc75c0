/*
 * Assembles a JSONObject report. createJson adds up to two boolean flags, chosen by the timeout
 * argument and by settings.isEnabled(), and stores the given value. It then merges the common and
 * extra params from ReportInfo into the same object. Every key and error text comes from
 * decodeSymbols, which builds characters from a length, an offset and an input string through the
 * static symbols grid while holding DecodeRegisters.LOCK, because its working variables are shared
 * static fields of DecodeRegisters.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.bridge.Analytics;
import com.ironsource.adqualitysdk.sdk.bridge.DecodeRegisters;
import com.ironsource.adqualitysdk.sdk.bridge.JsonConverter;
import com.safedk.android.internal.partials.IronSourceNetworkBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a {@link JSONObject} report from a value, report info and settings.
 */
public final class JsonBuilder {

    /**
     * @param value    value stored in the report
     * @param info     report key-value pairs
     * @param timeout  if true, an extra flag is added
     * @param settings settings that decide whether a further flag is added
     * @return the built report
     */
    public static JSONObject createJson(String value, ReportInfo info, boolean timeout, ReportSettings settings) {
        // The object comes from IronSourceNetworkBridge rather than from a constructor. If any put
        // throws a JSONException, the partly filled object still goes on to the merge steps below.
        JSONObject jsonObject = IronSourceNetworkBridge.jsonObjectInit();
        try {
            if (timeout) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The length passed to decodeSymbols is 3 minus the sign (-1, 0 or 1) of the
                // global action key timeout, so it ranges from 2 to 4. intern() returns the
                // canonical String instance for the key.
                jsonObject.put(decodeSymbols(3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 79), "").intern(), true);
            }
            if (settings.isEnabled()) {
                jsonObject.put(decodeSymbols(5 - Color.blue(0), (byte) (104 + TextUtils.indexOf("", "")), "").intern(), true);
            }
            // The value is put after both flags, and per JSONObject.put a null value removes this
            // key instead of storing it.
            jsonObject.put(decodeSymbols(4 + (ViewConfiguration.getTapTimeout() >> 16), (byte) (108 + (ViewConfiguration.getLongPressTimeout() >> 16)), "").intern(), value);
        } catch (JSONException e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Logs a decoded tag and message together with the exception. Nothing is rethrown, so
            // createJson returns an object even after a failed put.
            Analytics.logError(decodeSymbols(26 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 113), "").intern(), decodeSymbols(51 - View.resolveSizeAndState(0, 0, 0), (byte) (View.combineMeasuredStates(0, 0) + 3), "").intern(), e);
        }

        // Merging runs after the puts, first with the common params and then with the extra
        // params. How a key that is already present is treated is decided by JsonConverter.merge.
        JsonConverter.merge(jsonObject, info.getCommonParams());
        JsonConverter.merge(jsonObject, info.getExtraParams());

        return jsonObject;
    }

    /**
     * Symbol table and its row size used to decode obfuscated string constants
     */
    private static char[] symbols = {};
    /**
     * Width of the square grid: a character c sits at row c / base and column c % base, and its
     * cell is symbols[row * base + col]. With base 6, c = 14 gives row 2, column 2.
     */
    private static char base = 6;
    /**
     * Fills the result two characters at a time. An equal pair is shifted down by offset, and any
     * other pair is mapped through the grid by row and column rules. For an odd length the last
     * slot is filled first from the input minus offset, so the input must hold at least length
     * characters.
     */
    private static String decodeSymbols(int length,byte offset,String input) {
        char[] inputChars;
        if (input != null) {
            inputChars = input.toCharArray();
        } else {
            inputChars = null;
        }
        // The loop index and the row and column values live in static DecodeRegisters fields, so
        // concurrent calls would overwrite each other's state without this lock.
        synchronized (DecodeRegisters.LOCK) {
            char[] matrix = symbols;
            char base = JsonBuilder.base;
            char[] result = new char[length];
            // For an odd length such as 5, result[4] is filled directly and length drops to 4, so
            // the pair loop covers only indices 0 to 3.
            if ((length % 2) != 0) {
                length--;
                result[length] = (char) (inputChars[length] - offset);
            }
            if (length > 1) {
                DecodeRegisters.index = 0;
                while (DecodeRegisters.index < length) {
                    DecodeRegisters.charA = inputChars[DecodeRegisters.index];
                    DecodeRegisters.charB = inputChars[DecodeRegisters.index + 1];
                    if (DecodeRegisters.charA != DecodeRegisters.charB) {
                        DecodeRegisters.rowA = DecodeRegisters.charA / base;
                        DecodeRegisters.colA = DecodeRegisters.charA % base;
                        DecodeRegisters.rowB = DecodeRegisters.charB / base;
                        DecodeRegisters.colB = DecodeRegisters.charB % base;
                        // Same column: each row moves up one, and row 0 wraps to base - 1. With
                        // base 6, characters 14 and 20 (rows 2 and 3, column 2) read cells 8 and
                        // 14.
                        if (DecodeRegisters.colA == DecodeRegisters.colB) {
                            DecodeRegisters.rowA = (DecodeRegisters.rowA + base - 1) % base;
                            DecodeRegisters.rowB = (DecodeRegisters.rowB + base - 1) % base;
                            result[DecodeRegisters.index] = matrix[DecodeRegisters.rowA * base + DecodeRegisters.colA];
                            result[DecodeRegisters.index + 1] = matrix[DecodeRegisters.rowB * base + DecodeRegisters.colB];
                        } else if (DecodeRegisters.rowA == DecodeRegisters.rowB) {
                            DecodeRegisters.colA = (DecodeRegisters.colA + base - 1) % base;
                            DecodeRegisters.colB = (DecodeRegisters.colB + base - 1) % base;
                            result[DecodeRegisters.index] = matrix[DecodeRegisters.rowA * base + DecodeRegisters.colA];
                            result[DecodeRegisters.index + 1] = matrix[DecodeRegisters.rowB * base + DecodeRegisters.colB];
                        } else {
                            result[DecodeRegisters.index] = matrix[DecodeRegisters.rowA * base + DecodeRegisters.colB];
                            result[DecodeRegisters.index + 1] = matrix[DecodeRegisters.rowB * base + DecodeRegisters.colA];
                        }
                    } else {
                        // Equal characters skip the grid and are shifted by offset, the same way
                        // as an odd trailing character.
                        result[DecodeRegisters.index] = (char) (DecodeRegisters.charA - offset);
                        result[DecodeRegisters.index + 1] = (char) (DecodeRegisters.charB - offset);
                    }
                    DecodeRegisters.index += 2;
                }
            }
            return new String(result);
        }
    }
}
