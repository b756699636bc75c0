package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class SubtractOperator extends BaseArithmetic {
    private static int index;
    private static char fillChar = '\u0001';
    private static int step = 1;
    private static char[] symbolChars = new char[]{'-'};

    public SubtractOperator(ExpressionNode left, ExpressionNode right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final String getSymbol() {
        index = (step + 31) % 128;
        String symbol = decodeString(-TextUtils.lastIndexOf("", '0'),
                (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 117), "\u00a2").intern();
        int i2 = step + 21;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            return symbol;
        }
        throw null;
    }

    @Override
    public final Number compute(Number left, Number right) {
        int i = index + 57;
        step = i % 128;
        if (i % 2 != 0) {
            if (left instanceof Double || right instanceof Double) {
                return left.doubleValue() - right.doubleValue();
            }
            if (!(left instanceof Long) && !(right instanceof Long)) {
                Integer difference = left.intValue() - right.intValue();
                int i1 = step + 55;
                index = i1 % 128;
                if (i1 % 2 == 0) {
                    return difference;
                }
                throw null;
            }
            Long difference = left.longValue() - right.longValue();
            int i1 = step + 5;
            index = i1 % 128;
            if (i1 % 2 == 0) {
                return difference;
            }
            throw null;
        }
        throw null;
    }

    // Decodes an obfuscated string using a pairwise lookup in the symbol table.
    private static String decodeString(int length, byte key, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (DecodeRegisters.lock) {
            char[] table = symbolChars;
            char width = fillChar;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - key);
            }
            if (length > 1) {
                DecodeRegisters.pos = 0;
                while (DecodeRegisters.pos < length) {
                    DecodeRegisters.charA = chars[DecodeRegisters.pos];
                    DecodeRegisters.charB = chars[DecodeRegisters.pos + 1];
                    if (DecodeRegisters.charA == DecodeRegisters.charB) {
                        decoded[DecodeRegisters.pos] = (char) (DecodeRegisters.charA - key);
                        decoded[DecodeRegisters.pos + 1] = (char) (DecodeRegisters.charB - key);
                    } else {
                        DecodeRegisters.rowA = DecodeRegisters.charA / width;
                        DecodeRegisters.colA = DecodeRegisters.charA % width;
                        DecodeRegisters.rowB = DecodeRegisters.charB / width;
                        DecodeRegisters.colB = DecodeRegisters.charB % width;
                        if (DecodeRegisters.colA == DecodeRegisters.colB) {
                            DecodeRegisters.rowA = (DecodeRegisters.rowA + width - 1) % width;
                            DecodeRegisters.rowB = (DecodeRegisters.rowB + width - 1) % width;
                            int first = DecodeRegisters.rowA * width + DecodeRegisters.colA;
                            int second = DecodeRegisters.rowB * width + DecodeRegisters.colB;
                            int pos = DecodeRegisters.pos;
                            decoded[pos] = table[first];
                            decoded[pos + 1] = table[second];
                        } else if (DecodeRegisters.rowA == DecodeRegisters.rowB) {
                            DecodeRegisters.colA = (DecodeRegisters.colA + width - 1) % width;
                            DecodeRegisters.colB = (DecodeRegisters.colB + width - 1) % width;
                            int first = DecodeRegisters.rowA * width + DecodeRegisters.colA;
                            int second = DecodeRegisters.rowB * width + DecodeRegisters.colB;
                            int pos = DecodeRegisters.pos;
                            decoded[pos] = table[first];
                            decoded[pos + 1] = table[second];
                        } else {
                            int first = DecodeRegisters.rowA * width + DecodeRegisters.colB;
                            int second = DecodeRegisters.rowB * width + DecodeRegisters.colA;
                            int pos = DecodeRegisters.pos;
                            decoded[pos] = table[first];
                            decoded[pos + 1] = table[second];
                        }
                    }
                    DecodeRegisters.pos += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
