/*
 * Inequality node of the script language: each hook overridden from BaseComparator returns false
 * where its operands match and true where they differ, whether by reference, by compare result or
 * by string equality. getSymbol returns the operator's text, decoded on each call by decodeString
 * under TeaPairState's lock. The static counters step and index are shared by every instance and
 * are recomputed modulo 128 as the hooks run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class NotEqualsOperator extends BaseComparator {
    private static int step = 1;
    /**
     * keyA to keyD are decodeString's four 16-bit round keys: keyB and keyD go into the update of
     * a pair's second char, and keyA and keyC go into the update of its first.
     */
    private static char keyA = '\uabf3';
    private static char keyB = '\u2a14';
    private static int index;
    private static char keyC = '\u075d';
    private static char keyD = '\u4ea9';

    public NotEqualsOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    // Decodes an obfuscated string with a 16-round block cipher over char pairs.
    private static String decodeString(String text, int length) {
        // A null text would fail at chars.length. An odd count would fail when reading
        // chars[cursor + 1], so the text must hold an even number of chars.
        char[] chars = text != null ? text.toCharArray() : null;
        // TeaPairState.cursor is static and shared, so the lock keeps two decodes from moving it
        // at once.
        synchronized (TeaPairState.lock) {
            char[] decoded = new char[chars.length];
            TeaPairState.cursor = 0;
            char[] block = new char[2];
            while (TeaPairState.cursor < chars.length) {
                int cursor = TeaPairState.cursor;
                block[0] = chars[cursor];
                block[1] = chars[cursor + 1];
                // Each pair runs 16 rounds, with sum starting at 58224 and falling by 40503 per
                // round; each round updates the second char from the first, then the first from
                // the new second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // The char casts keep each half in 16 bits, so the arithmetic wraps modulo
                    // 65536.
                    char updated = (char) (second - (first + sum ^ (first << 4) + keyD ^ (first >>> 5) + keyB));
                    block[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + keyA;
                    block[0] = (char) (first - ((updated >>> 5) + keyC ^ mixed));
                    sum -= 40503;
                }
                int position = TeaPairState.cursor;
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                TeaPairState.cursor = position + 2;
            }
            // Only the first length chars are kept, which can trim the last char of the final
            // pair.
            return new String(decoded, 0, length);
        }
    }

    @Override
    final boolean matchesReferences(Object left, Object right) {
        // The same reference, including both null, counts as equal, so not-equal is false.
        if (left == right) {
            index = (step + 1) % 128;
            return false;
        }
        step = (index + 35) % 128;
        return true;
    }

    @Override
    final boolean matchesCompareResult(int comparison) {
        int current = index;
        step = (current + 13) % 128;
        // A zero comparison means the operands compare equal, which gives false.
        if (comparison != 0) {
            current += 51;
            int next = step = current % 128;
            int i5 = next + 3;
            index = i5 % 128;
            if (i5 % 2 == 0) {
                return true;
            }
            throw null;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        int i = index + 33;
        step = i % 128;
        String symbol = decodeString("\u0649\ua856",
                (i % 2 == 0 ? 23 : 91) != 91 ? 4 - TextUtils.indexOf("", '\u001e', 1, 1)
                : TextUtils.indexOf("", '0', 0, 0) + 3).intern();
        step = (index + 115) % 128;
        return symbol;
    }

    @Override
    final boolean matchesStrings(String left, String right) {
        // left must be non-null, since equals is called on it; equal text gives false.
        if (left.equals(right)) {
            return false;
        }
        int current = step;
        index = (current + 89) % 128;
        index = (current + 99) % 128;
        return true;
    }
}
