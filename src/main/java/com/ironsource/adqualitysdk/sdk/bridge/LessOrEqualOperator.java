/*
 * Implements <= for an expression tree: isSatisfiedBy accepts an ordering result of zero or less.
 * getSymbol decodes the operator text from xorTable with xorDecode under DecodeState.lock, and
 * counter and index are stepped modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;

/**
 * Ordering test: true when the left operand is less than or equal to the right one.
 */
public final class LessOrEqualOperator extends BaseOrdering {
    public LessOrEqualOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final String getSymbol() {
        counter = (index + 105) % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        // Color.red(0) and combineMeasuredStates(0, 0) are both 0, so the key is 50921 and the
        // offset 0; a positive maximum volume makes length 2, the size of xorTable.
        String string = xorDecode((char) (50921 - Color.red(0)), 3 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)),
                View.combineMeasuredStates(0, 0))
                .intern();
        counter = (index + 57) % 128;
        return string;
    }

    private static long mask = 5403202663872788835L;

    private static char[] xorTable = new char[]{
            '\uc6d5', '\u3fb7'
    };
    @Override
    final boolean isSatisfiedBy(int comparison) {
        int step = index + 115;
        counter = step % 128;
        boolean bre = step % 2 != 0;
        if (bre) {
            // A positive comparison yields false.
            if (comparison <= 0 ? false : true) {
                index = (counter + 33) % 128;
                return false;
            }
        } else {
            throw null;
        }

        return true;
    }

    private static int index;

    private static String xorDecode(char key, int length, int offset) {
        synchronized (DecodeState.lock) {
            char[] encodedChars = new char[length];
            DecodeState.index = 0;
            char[] temp;
            do {
                int i = DecodeState.index;
                if (i >= length) {
                    break;
                }
                temp = LessOrEqualOperator.xorTable;
                // Each char is the table entry at offset plus index, XORed with index times mask
                // and with key, cut to 16 bits; offset plus length must not exceed the table size.
                encodedChars[DecodeState.index] = (char) ((int) (temp[offset + DecodeState.index]
                        ^ DecodeState.index * LessOrEqualOperator.mask
                        ^ key));
                DecodeState.index++;
            } while (true);

            return new String(encodedChars);
        }
    }

    private static int counter = 1;
}
