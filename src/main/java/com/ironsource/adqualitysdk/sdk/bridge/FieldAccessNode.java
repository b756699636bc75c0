/*
 * Expression node that reads a named member from the value of another node. A Session value is
 * asked for the member by name, while any other object is read by reflection from a field declared
 * on its runtime class, and any failure there becomes an empty Result. Equality and hashing use
 * the target and the field name, and toString joins them with a decoded separator.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.reflect.Field;

public final class FieldAccessNode extends ExpressionNode {

    private ExpressionNode target;
    private String fieldName;

    public FieldAccessNode(ExpressionNode target, String fieldName, SourcePosition position) {
        super(position);
        this.target = target;
        this.fieldName = fieldName;
    }

    /**
     * Two accesses are equal when their target nodes are equal or both null and their field names
     * match; the source position is ignored.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FieldAccessNode that = (FieldAccessNode) o;

        if (target != null ? !target.equals(that.target) : that.target != null) return false;
        return fieldName != null ? fieldName.equals(that.fieldName) : that.fieldName == null;

    }

    @Override
    public final int hashCode() {
        int result = target != null ? target.hashCode() : 0;
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Requires a non-null target, since its toString is called directly.
        return target.toString() + decodeString3("", View.combineMeasuredStates(0, 0)).intern() + fieldName;
    }

    @Override
    public final Result evaluate(RuntimeContext context, Session session) {
        Object container = target.resolve(context, session).getValue();

        if (container instanceof Session) {
            return new Result(((Session) container).getMember(fieldName));
        }

        // Plain objects are read through reflection; any failure yields an empty result
        try {
            // getDeclaredField searches only the runtime class itself, so a field inherited from a
            // superclass is not found and the catch returns Result(null). setAccessible lets
            // private fields be read.
            Field field = container.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);

            return new Result(field.get(container));
        } catch (Exception e) {
            return new Result(null);
        }
    }
    private static long cipherKey = 5367734982562869474L;

    // Decodes an obfuscated string constant
    private static String decodeString3(String encryptedString, int salt) {
        char[] chars = encryptedString!=null?encryptedString.toCharArray():null;
        // Same scheme as the base class decoder: the shared lock protects XorCipherState's static
        // counters, and the first four prepared chars act as the key. The result is built directly
        // from offset 4 with no separate copy.
        synchronized(XorCipherState.lock) {
            char[] decrypted = XorCipherState.prepare(cipherKey, chars, salt);

            XorCipherState.position = 4;
            while (XorCipherState.position < decrypted.length) {

                XorCipherState.step = XorCipherState.position - 4;
                decrypted[XorCipherState.position] = (char) (decrypted[XorCipherState.position] ^ decrypted[XorCipherState.position % 4] ^ XorCipherState.step * cipherKey);
                XorCipherState.position++;
            }

            return new String(decrypted, 4, decrypted.length - 4);
        }
    }
}
