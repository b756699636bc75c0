/*
 * Base for expression nodes that combine two operand nodes. Subclasses read the operands through
 * the final getters when they evaluate. This class supplies equality and hashing based on the
 * operands, and a string form that joins the two operands' strings with two strings built by
 * decode. decode rebuilds text by table lookup while holding the lock from ReverseTableState,
 * whose static index and length fields it uses as loop state. The constructor only stores the
 * operands and evaluates nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

public abstract class BinaryOperation extends ExpressionNode {

    /**
     * decode checks these input-mode flags in order. Both start true and are never reassigned in
     * this class, so the byte-input branch is the one taken.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    /**
     * decode subtracts this value from every table entry it looks up.
     */
    private static int base = 296;
    private static char[] table = {'\u0183', '\u0185'};

    private ExpressionNode operand1;
    private ExpressionNode operand2;

    // Decodes an obfuscated string by looking up each input code, last first, in the character table.
    private static String decode(String charText, int shiftKey, int[] codes, String byteText) {
        byte[] indices;
        try {
            indices = byteText != null ? byteText.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        char[] encrpyteds = charText != null ? charText.toCharArray() : null;
        char[] table;
        // ReverseTableState.index and length are static and shared by all callers, so the whole
        // decode runs under its lock; otherwise concurrent calls would overwrite each other's loop
        // position.
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.lock) {
            table = com.ironsource.adqualitysdk.sdk.bridge.BinaryOperation.table;
            int subKey = com.ironsource.adqualitysdk.sdk.bridge.BinaryOperation.base;
            char[] ret = null;
            if (com.ironsource.adqualitysdk.sdk.bridge.BinaryOperation.useByteInput) {
                ret = new char[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length = indices.length];
                com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = 0;
                while (com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index < com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length) {
                    // Output is built back to front: for a 3-byte input, output 0 reads byte 2 and
                    // output 2 reads byte 0. Each byte plus shiftKey picks a table entry, and base
                    // is subtracted from it. Java bytes are signed, so ISO-8859-1 values above 127
                    // enter the index as negatives.
                    ret[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index] = (char) (table[indices[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length - com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index - 1] + shiftKey] - subKey);
                    com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index++;
                }
            } else if (com.ironsource.adqualitysdk.sdk.bridge.BinaryOperation.useCharInput) {
                ret = new char[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length = encrpyteds.length];
                com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = 0;
                while (com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index < com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length) {
                    // Same reversed lookup over chars, except that shiftKey is subtracted instead
                    // of added.
                    ret[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index] = (char) (table[encrpyteds[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length - com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index - 1] - shiftKey] - subKey);
                    com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index++;
                }
            } else {
                ret = new char[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length = codes.length];
                com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index = 0;
                while (com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index < com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length) {
                    ret[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index] = (char) (table[codes[com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.length - com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index - 1] - shiftKey] - subKey);
                    com.ironsource.adqualitysdk.sdk.bridge.ReverseTableState.index++;
                }
            }
            return new String(ret);
        }
    }

    BinaryOperation(ExpressionNode operand1, ExpressionNode operand2, SourcePosition context) {
        super(context);

        this.operand1 = operand1;
        this.operand2 = operand2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The char ternary is true exactly when the runtime classes differ, so instances of two
        // different subclasses are never equal, even with equal operands.
        if (o == null || (getClass() != o.getClass() ? '\r' : '.') != '.') {
            return false;
        }

        BinaryOperation that = (BinaryOperation) o;

        // True when operand1 is null, in which case the other side must also be null; otherwise
        // equality is delegated to operand1.equals.
        if ((operand1 != null ? '\f' : '\\') != '\f') {
            if (that.operand1 != null) {
                return false;
            }
        }
        else {
            if (!operand1.equals(that.operand1)) {
                return false;
            }
        }

        if ((operand2 != null ? '~' : '+') != '~') {
            if (that.operand2 != null) {
                return false;
            }
        }
        else {
            if (!operand2.equals(that.operand2)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null operand hashes as 0. With operand hashes 2 and 5 the result is 31*2+5 = 67, which
        // keeps the hash consistent with the operand-by-operand test in equals.
        int result = operand1 != null ? operand1.hashCode() : 0;
        result = 31 * result + (operand2 != null ? operand2.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Unlike equals and hashCode, this requires both operands to be non-null. The first
        // decoded string goes between the operands and the second goes after the second operand.
        sb.append(getOperand1().toString());
        sb.append(decode(null, 127 - TextUtils.getOffsetBefore("", 0), null, "").intern());
        sb.append(getOperand2().toString());
        sb.append(decode(null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, "").intern());
        return sb.toString();
    }

    final ExpressionNode getOperand1() {
        return operand1;
    }

    final ExpressionNode getOperand2() {
        return operand2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // Callers write throw rethrow(e) so the compiler sees that path end.
        throw (T) thrown;
    }
}
