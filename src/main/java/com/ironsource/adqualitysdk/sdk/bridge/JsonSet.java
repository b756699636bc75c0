/*
 * Evaluates an assignment into a container: the key, the value and then the container are
 * resolved. The value is written by key or by index, depending on whether the container is a JSON
 * object, JSON array, map, list or Java array. The resolved value is returned whether or not the
 * write succeeded, so the expression yields the assigned value, and failures or unsupported
 * containers are only logged. Equality, hashing and toString extend the parent's two-operand
 * versions with the third operand. decode builds text from a slice of the static table under the
 * lock from DeltaCipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonSet extends BinaryOperation {

    private static char[] table = {};

    /**
     * Third operand: the expression whose result is stored. It is compared and hashed alongside
     * the two inherited operands.
     */
    private ExpressionNode operandValue;

    // Decodes an obfuscated string from the character table.
    private static String decode(String s, boolean revert, int[] params) {
        byte[] bits;
        try {
            bits = s != null ? s.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.lock) {
            // params holds, in order, the table offset, the number of chars to take, the amount
            // subtracted from each char and the left rotation, so it needs at least four entries.
            int offset = params[0];
            int charCicles = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] charData = new char[charCicles];
            System.arraycopy(table, offset, charData, 0, charCicles);
            if (bits != null) {
                char[] transform = new char[charCicles];
                com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index = 0;
                char prev = 0;
                char curr;
                while (com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index < charCicles) {
                    if (bits[com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index] == 1) {
                        // Each char becomes twice its table value, plus one when the matching byte
                        // is 1, minus the previous result. For example, table values 3 and 5 with
                        // bytes 1 and 0 give 7, then 10-7 = 3.
                        curr = (char) ((charData[com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index] << 1) + 1 - prev);
                    } else {
                        curr = (char) ((charData[com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index] << 1) - prev);
                    }
                    transform[com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index] = curr;
                    prev = curr;
                    com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index += 1;
                }
                charData = transform;
            }

            if (rotation > 0) {
                char[] transform = new char[charCicles];
                System.arraycopy(charData, 0, transform, 0, charCicles);
                // Rotates left by rotation, moving the first rotation chars to the end: with
                // rotation 1, ABC becomes BCA.
                System.arraycopy(transform, 0, charData, charCicles - rotation, rotation);
                System.arraycopy(transform, rotation, charData, 0, charCicles - rotation);
            }

            if (revert) {
                char[] transform = new char[charCicles];
                com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index = 0;
                while (com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index < charCicles) {
                    // Reverses the order, so position 0 takes the last char.
                    transform[com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index] = charData[charCicles - com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index - 1];
                    com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index += 1;
                }
                charData = transform;
            }

            if (shift > 0) {
                com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index = 0;
                while (com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index < charCicles) {
                    // Subtracts the shift from every char, wrapping within the 16-bit char type.
                    charData[com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index] -= params[2];
                    com.ironsource.adqualitysdk.sdk.bridge.DeltaCipherState.index += 1;
                }
            }

            String str = new String(charData);
            return str;
        }
    }

    public JsonSet(ExpressionNode operand1, ExpressionNode operand2, ExpressionNode operandValue, SourcePosition context) {
        super(operand1, operand2, context);

        this.operandValue = operandValue;
    }

    private ExpressionNode getOperand3() {
        return operandValue;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || (getClass() != o.getClass() ? ']' : 'M') != 'M') {
            return false;
        }

        // super.equals compares the two inherited operands; operandValue is compared last, and two
        // nulls count as equal.
        if (!super.equals(o)) {
            return false;
        }

        JsonSet jsonSet = (JsonSet) o;

        return operandValue != null ? operandValue.equals(jsonSet.operandValue) : jsonSet.operandValue == null;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Extends the parent hash the same way the parent combines its operands: a parent hash of
        // 67 and a value hash of 4 give 31*67+4 = 2081.
        result = 31 * result + (operandValue != null ? operandValue.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(decode("", false, new int[]{}).intern());
        sb.append(getOperand3().toString());
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Result evaluate(RuntimeContext runtimeContext, Session session) {
        Result key = getOperand2().resolve(runtimeContext, session);
        // Key and value are resolved outside the try, so their failures reach the caller, and both
        // are resolved before the container.
        Result value = getOperand3().resolve(runtimeContext, session);

        try {
            Object container = getOperand1().resolve(runtimeContext, session).getValue();

            // JSONArray.put with an index past the end pads the array with nulls. List.set and
            // Array.set throw for an out-of-range index, and Array.set also throws for an
            // incompatible element type; the catch logs these throws.
            if (container instanceof JSONObject) {
                ((JSONObject) container).put((String) key.getValue(), value.getValue());
            }
            else if (container instanceof JSONArray) {
                ((JSONArray) container).put(key.getIndex().intValue(), value.getValue());
            }
            else if (container instanceof Map) {
                ((Map) container).put(key.getValue(), value.getValue());
            }
            else if (container instanceof List) {
                ((List) container).set(key.getIndex().intValue(), value.getValue());
            }
            else if (container.getClass().isArray()) {
                Array.set(container, key.getIndex().intValue(), value.getValue());
            } else {
                SdkLogger.logError(session.getName(), decode("", false, new int[]{}).intern() + this + this.getLabel() + decode("", false, new int[]{}).intern() + container, null);
            }
        } catch (Exception e) {
            SdkLogger.logError(session.getName(), decode("", false, new int[]{}).intern() + this + this.getLabel(), e);
        }

        // Returned even when the write failed or the container was unsupported.
        return value;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
