/*
 * Implements >= for an expression tree: isSatisfiedBy receives an ordering result and accepts zero
 * or a positive value. getSymbol decodes the operator text with xorDecode under XorState.lock, and
 * counter and flag are stepped modulo 128 as it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

/**
 * The >= operator: true when the left operand is greater than or equal to the right.
 */
public final class GreaterOrEqualOperator extends BaseOrdering {
    public GreaterOrEqualOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    private static long seed = -4808092426746911067L;

    /**
     * Decodes XOR ciphered string.
     */
    private static String xorDecode(String keyLength, int pairCount) {
        char[] arr = keyLength == null ? null : keyLength.toCharArray();
        synchronized (XorState.lock) {
            XorState.key = pairCount;
            char[] arr1 = new char[arr.length];
            XorState.index = 0;
            do {
                int i = XorState.index;
                int int1 = arr.length;
                if (i >= int1) {
                    break;
                }
                // Each char is XORed with key times its index and with seed cut to 16 bits, so the
                // char at index 0 depends only on seed.
                arr1[XorState.index] = (char) ((int) (arr[XorState.index] ^ XorState.key * XorState.index ^ GreaterOrEqualOperator.seed));
                XorState.index++;
            } while (true);

            return new String(arr1);
        }
    }
    private static int counter;


    /**
     * Extracts the decoded string value.
     */
    @Override
    public final String getSymbol() {
        int step = counter + 29;
        flag = step % 128;
        String string;
        boolean bre = (step % 2 == 0 ? false : true);
        if (bre) {
       // TextUtils.indexOf returns -1 when the char is absent, so the key on this branch is 907.
       string = xorDecode("\u269b\u2513", 908 + TextUtils.indexOf("",
               '0')).intern();
        } else {
            string = xorDecode("\u269b\u2513", 23884 % TextUtils.indexOf("",
                    '1')).intern();
        }
        return string;
    }

    /**
     * Checks whether the comparison result is non-negative.
     */
    @Override
    final boolean isSatisfiedBy(int i) {
        int step = counter + 25;
        flag = step % 128;
        // A zero or positive comparison yields true.
        boolean bre = (i >= 0 ? 38 : 78) != 78;
        if (bre) {
            return true;
        } else {
            counter = (flag + 79) % 128;
            return false;
        }
    }

    private static int flag = 1;
}
