/*
 * Ordering test that holds only when the comparison it is given is negative, meaning the left
 * operand is less than the right. getSymbol builds the operator's text with a private char
 * decoder, which locks CharCipherState while it uses that class's shared registers. Both public
 * methods step the static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class LessThanOperator extends BaseOrdering {
    private static int index;
    /**
     * Subtracted from every char after the shift, so each output char is input + shift - 110, cut
     * to 16 bits.
     */
    private static int offset = 110;
    private static int step = 1;

    public LessThanOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    // Decodes an obfuscated string: shifts each char, optionally rotates and reverses the result.
    private static String decodeText(int shift, int length, String text, int rotation, boolean reverse) {
        // text must hold at least length chars.
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (CharCipherState.lock) {
            char[] result = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = chars[CharCipherState.index];
                result[CharCipherState.index] = (char) (CharCipherState.current + shift);
                result[CharCipherState.index] -= offset;
                CharCipherState.index++;
            }
            if (rotation > 0) {
                CharCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Rotates left by rotation: length 3 and rotation 1 turn abc into bca. rotation
                // must not exceed length.
                System.arraycopy(copy, 0, result, length - CharCipherState.rotation, CharCipherState.rotation);
                System.arraycopy(copy, CharCipherState.rotation, result, 0, length - CharCipherState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    reversed[CharCipherState.index] = result[length - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override
    public final String getSymbol() {
        // The parity of step + 91 picks one of two decode calls that differ in shift, length,
        // rotation and reverse. index keeps the sum modulo 128.
        int i = step + 91;
        index = i % 128;
        return (i % 2 != 0
                ? decodeText(12600 << (byte) KeyEvent.getModifierMetaStateMask(),
                ViewConfiguration.getScrollBarFadeDuration() * 109 + 0, "\0", -TextUtils.lastIndexOf("", 'Q', 0, 1),
                false)
                : decodeText(169 - (byte) KeyEvent.getModifierMetaStateMask(),
                1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "\0", -TextUtils.lastIndexOf("", '0', 0, 0),
                true)).intern();
    }

    @Override
    final boolean isSatisfiedBy(int arg) {
        // A zero or positive comparison means the left operand is not less, so only a negative one
        // gives true.
        if (arg >= 0) {
            index = (step + 45) % 128;
            return false;
        }
        index = (step + 43) % 128;
        return true;
    }
}
