/*
 * Implements equality for an expression tree by overriding BaseComparator's hooks:
 * matchesReferences tests identity, matchesStrings tests content, and matchesCompareResult accepts
 * an ordering result of zero. getSymbol decodes the operator text with decodePairs, a 16-round
 * TEA-style routine over pairs of chars. decodePairs is keyed by the four static char fields and
 * runs under KeyedTeaState.lock. index and counter are stepped modulo 128 as the methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * Equality test: numbers by value, strings by content, anything else by reference.
 */
public final class EqualsOperator extends BaseComparator {
    public EqualsOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    private static int index;


    /**
     * Compare two values to check if they are the same reference.
     */
    @Override
    final boolean matchesReferences(Object left, Object right) {
        int step = counter + 103;
        index = step % 128;
        if (step % 2 == 0) {
            // Distinct references give false at once.
            if (left != right) {
                return false;
            }
            int next = index + 119;
            counter = next % 128;
            return next % 2 != 0;
        }
        throw null;
    }

    private static int counter = 1;


    private static char keyMid = '\u82d9';

    /**
     * Checks the result of a comparison: true when it is zero.
     */
    @Override
    final boolean matchesCompareResult(int comparison) {
        int step = index + 3;
        counter = step % 128;
        // An even step throws. When the step is odd, a nonzero comparison returns false and zero returns
        // true.
        boolean bre = step % 2 == 0;
        if (!bre) {
            // Any nonzero comparison, negative or positive, means not equal.
            bre = comparison == 0 ? false : true;
            if (bre) {
                index = (counter + 97) % 128;
                return false;
            }
        } else {
            throw null;
        }

        return true;
    }

    private static char keyLow = '\ub0b5';
    @Override
    public final String getSymbol() {
        counter = (index + 125) % 128;
        // getCapsMode on an empty string with no requested modes returns 0, so finalLength is 2,
        // the full decoded length.
        String string = decodePairs("\u53df\u7047", TextUtils.getCapsMode("", 0, 0) + 2)
                .intern();
        int step = index + 29;
        counter = step % 128;
        if (step % 2 != 0) {
            return string;
        }
        throw null;
    }

    /**
     * Compare two strings to check if they are equal.
     */
    @Override
    final boolean matchesStrings(String left, String right) {
        counter = (index + 67) % 128;
        // left must be non-null; a null right gives false.
        boolean bre = left.equals(right);
        counter = (index + 113) % 128;
        return bre;
    }

    private static char keyHigh = '\u5d08';

    private static char keyMain = '\u34fe';

    /**
     * Reads encoded two chars at a time, so its length must be even; finalLength must not exceed
     * that length.
     */
    private static String decodePairs(String encoded, int finalLength) {
        char[] arr = encoded == null ? null : encoded.toCharArray();
        synchronized (KeyedTeaState.lock) {
            char[] decodedTemp = new char[arr.length];
            KeyedTeaState.index = 0;
            char[] pair = new char[2];
            do {
                int i = KeyedTeaState.index;
                int j = arr.length;
                if (i >= j) {
                    break;
                }
                pair[0] = arr[i];
                pair[1] = arr[i + 1];
                int sum = 58224;
                // Each of the 16 rounds updates the second char from the first, then the first
                // from the new second, mixing in the running sum and the key chars; the char casts
                // keep every value within 16 bits.
                for (int k = 0; k < 16; k++) {
                    char second = pair[1];
                    char first = pair[0];
                    char decodedSecond = (char) (second - (first + sum ^ (first << 4) + keyMid ^ (first >>> 5) + keyLow));
                    pair[1] = decodedSecond;
                    int mixed = decodedSecond + sum ^ (decodedSecond << 4) + keyMain;
                    pair[0] = (char) (first - ((decodedSecond >>> 5) + keyHigh ^ mixed));
                    sum -= 40503;
                }

                int position = KeyedTeaState.index;
                decodedTemp[position] = pair[0];
                decodedTemp[position + 1] = pair[1];
                KeyedTeaState.index = position + 2;
            } while (true);
            // Trims the output to finalLength, dropping any trailing chars.
            return new String(decodedTemp, 0, finalLength);
        }
    }
}
