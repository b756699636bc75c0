/*
 * Logical OR node: evaluate resolves the left operand and returns its Result unchanged when it is
 * true, so the right operand is resolved only when the left one is false, and its Result is then
 * returned as is. getSymbol returns the operator's text, decoded by decodeText under
 * PrefixXorState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Short-circuit logical OR: yields the left result if it is true, otherwise the right one.
 */
public final class OrOperator extends BaseLogical {
    private static int index;
    private static int step = 1;
    /**
     * key is decodeText's 64-bit mask; only the low 16 bits of each product with it reach a char,
     * through the cast.
     */
    private static long key = 6823446894326390185L;

    public OrOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    // Decodes an obfuscated string with the class key.
    private static String decodeText(String text, int seed) {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (PrefixXorState.lock) {
            // PrefixXorState.process returns the array it is given, so the loop edits the copy
            // made by toCharArray.
            char[] decoded = PrefixXorState.process(key, chars, seed);
            // The first four chars are a prefix. Each later char at pos is XORed with prefix char
            // pos % 4 and with (pos - 4) * key, and the prefix is dropped from the result; for
            // example, char 5 uses prefix char 1 and 1 * key.
            PrefixXorState.pos = 4;
            while (PrefixXorState.pos < decoded.length) {
                PrefixXorState.base = PrefixXorState.pos - 4;
                int pos = PrefixXorState.pos;
                decoded[pos] = (char) (decoded[pos] ^ decoded[pos % 4] ^ PrefixXorState.base * key);
                PrefixXorState.pos++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    @Override
    public final Result evaluate(RuntimeContext context, Session session) {
        step = (index + 91) % 128;
        Result leftResult = getOperand1().resolve(context, session);
        // Result.isTrue counts any non-null value that is not a Boolean as true, so a string on
        // the left also short-circuits.
        if (leftResult.isTrue()) {
            return leftResult;
        }
        Result rightResult = getOperand2().resolve(context, session);
        int i2 = index + 31;
        step = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 25 / 0;
        }
        return rightResult;
    }

    @Override
    public final String getSymbol() {
        step = (index + 109) % 128;
        String symbol = decodeText("\ud8c1\ud8bd\u8557\u9882\ued54\u47a1", 1 - View.getDefaultSize(0, 0)).intern();
        int i2 = index + 69;
        step = i2 % 128;
        if (i2 % 2 != 0) {
            return symbol;
        }
        throw null;
    }
}
