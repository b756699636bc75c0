/*
 * Implements logical AND for an expression tree. The constructor passes both operand nodes and the
 * source position to BaseLogical. evaluate resolves the operands against the RuntimeContext and
 * Session and wraps their combined truth in a Result. getSymbol builds the operator text at call
 * time with decodeRotated, which offsets, rotates and optionally reverses characters while holding
 * CharCipherState.lock. The counter and lastIndex fields are stepped modulo 128 around each
 * getSymbol call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

/**
 * Short-circuit logical AND: true when both operands are true.
 */
public final class AndOperator extends BaseLogical {
    public AndOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    /**
     * Decodes rotated string with optional reversal.
     */
    private static String decodeRotated(int shift, int length, String input, int rotate, boolean reverse) {
        // A null input only works with length 0, because the loop then never reads chars.
        char[] chars = input == null ? null : input.toCharArray();
        // position, current and shift are static fields of CharCipherState that DivideOperator's
        // decoder also writes, so the whole decode runs under the shared lock.
        synchronized (CharCipherState.lock) {
            char[] temp = new char[length];
            CharCipherState.position = 0;
            do {
                int chars2 = CharCipherState.position;
                if (chars2 >= length) {
                    break;
                }
                CharCipherState.current = chars[CharCipherState.position];
                // Each output char is the input char plus shift minus shiftOffset, wrapped to 16
                // bits by the char cast.
                temp[CharCipherState.position] = (char) (CharCipherState.current + shift);
                temp[CharCipherState.position] -= AndOperator.shiftOffset;
                CharCipherState.position++;
            } while (true);
            // Rotates left by rotate places: with length 4 and rotate 1, "abcd" becomes "bcda"; a
            // rotate above length makes arraycopy throw.
            if (rotate > 0) {
                CharCipherState.shift = rotate;
                char[] arr = new char[length];
                System.arraycopy(temp, 0, arr, 0, length);
                System.arraycopy(arr, 0, temp, length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(arr, CharCipherState.shift, temp, 0, length - CharCipherState.shift);
            }
            // Reverses the array, so "bcda" becomes "adcb".
            if (reverse) {
                char[] buffer = new char[length];
                CharCipherState.position = 0;
                do {
                    int i = CharCipherState.position;
                    int j = length;
                    if (i >= j) {
                        break;
                    }
                    buffer[i] = temp[j - i - 1];
                    CharCipherState.position++;
                } while (true);
                temp = buffer;
            }
            return new String(temp);
        }
    }

    /**
     * Decodes and returns the operator's symbol.
     */
    @Override
    public final String getSymbol() {
        counter = (lastIndex + 87) % 128;

        float minVolume = AudioTrack.getMinVolume();
        // For any scroll delay below 65536 the shift yields 0, so length is 2, the length of the
        // input.
        int length = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // shift is 62 plus the sign (-1, 0 or 1) of the minimum volume, and rotate is the sign of
        // the key timeout, so a positive timeout rotates by 1.
        String string = decodeRotated((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 62,
                length, "\0\0",
                globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1), true).intern();

        lastIndex = (counter + 45) % 128;
        return string;
    }


    private static int lastIndex;

    /**
     * Computes the logical AND of the two operands' boolean values.
     */
    @Override
    public final Result evaluate(RuntimeContext context, Session session) {
        // && short-circuits, so the right operand is never resolved when the left one is false.
        return new Result(
                getOperand1().resolve(context, session).isTrue()
                                &&
                        getOperand2().resolve(context, session).isTrue());
    }


    private static int counter = 1;


    private static int shiftOffset = 24;
}
