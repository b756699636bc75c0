/*
 * Implements division for an expression tree, with BaseArithmetic holding the operands and the
 * source position. compute picks the arithmetic type from the operands: Double if either is a
 * Double, otherwise Long if either is a Long, otherwise Integer. getSymbol builds the operator
 * text with decodeRotated, which offsets, rotates and reverses like AndOperator's but subtracts
 * shiftKey, and runs under CharCipherState.lock. flag and counter are stepped modulo 128 along the
 * way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * The division operator.
 */
public final class DivideOperator extends BaseArithmetic {
    public DivideOperator(ExpressionNode left, ExpressionNode right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final String getSymbol() {
        int step = flag + 39;
        counter = step % 128;
        // A measure spec with size 0 and mode UNSPECIFIED is 0, so shift is 185.
        int shift = 185 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive scroll friction gives length 1, the length of the input; rotating a one-char
        // array by 1 leaves it unchanged.
        String string = decodeRotated(
                shift,
                scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1),
                "\0", globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1), false)
                .intern();
        int next = flag + 93;
        counter = next % 128;
        if (next % 2 == 0) {
            return string;
        }
        throw null;
    }

    /**
     * Divides the first number by the second, keeping the type Double, Long or Integer.
     */
    @Override
    public final Number compute(Number left, Number right) {
        int current = flag;
        counter = (current + 101) % 128;
        if (!(left instanceof Double)) {
            current += 57;
            int next = counter = current % 128;
            if (current % 2 != 0) {
                throw null;
            }
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    int step = next + 89;
                    flag = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    if (!(right instanceof Long)) {
                        // Integer division truncates toward zero, so 7 / 2 is 3 and -7 / 2 is -3;
                        // a zero divisor throws ArithmeticException.
                        return Integer.valueOf(left.intValue() / right.intValue());
                    }
                }

                // Reached when either operand is a Long; the other is widened with longValue, so
                // Long 7 / Integer 2 gives Long 3.
                return Long.valueOf(left.longValue() / right.longValue());
            }
        }

        // Double division: 7.0 / 2 gives 3.5, and a zero divisor gives Infinity or NaN instead of
        // throwing.
        return Double.valueOf(left.doubleValue() / right.doubleValue());
    }

    private static int counter;

    /**
     * Subtracted from every char after shift is added in decodeRotated.
     */
    private static int shiftKey = 138;

    private static String decodeRotated(int shift, int length, String input, int rotate, boolean reverse) {
        char[] chars = input == null ? null : input.toCharArray();
        // The loop index and the rotation amount live in static CharCipherState fields shared with
        // AndOperator's decoder, hence the lock.
        synchronized (CharCipherState.lock) {
            char[] temp = new char[length];
            CharCipherState.position = 0;
            do {
                int chars2 = CharCipherState.position;
                if (chars2 >= length) {
                    break;
                }
                CharCipherState.current = chars[CharCipherState.position];
                temp[CharCipherState.position] = (char) (CharCipherState.current + shift);
                temp[CharCipherState.position] -= DivideOperator.shiftKey;
                CharCipherState.position++;
            } while (true);
            if (rotate > 0) {
                CharCipherState.shift = rotate;
                char[] arr1 = new char[length];
                System.arraycopy(temp, 0, arr1, 0, length);
                System.arraycopy(arr1, 0, temp, length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(arr1, CharCipherState.shift, temp, 0, length - CharCipherState.shift);
            }
            if (reverse) {
                char[] arr2 = new char[length];
                CharCipherState.position = 0;
                do {
                    int i = CharCipherState.position;
                    int j = length;
                    if (i >= j) {
                        break;
                    }
                    arr2[i] = temp[j - i - 1];
                    CharCipherState.position++;
                } while (true);

                temp = arr2;
            }

            return new String(temp);
        }
    }

    private static int flag = 1;
}
