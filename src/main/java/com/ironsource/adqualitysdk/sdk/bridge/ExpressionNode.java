/*
 * Base type for nodes of an expression tree that evaluate against a RuntimeContext and a Session.
 * Subclasses implement evaluate, and callers use resolve, which keeps evaluating while a node
 * yields another node, so a chain of nodes collapses to a plain value. The optional SourcePosition
 * supplies the depth and the label suffix. The private decoder produces the fixed text pieces used
 * by concatValues and getLabel.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class ExpressionNode {

    /**
     * May be null; getDepth and getLabel then fall back to -1 and an empty string.
     */
    private SourcePosition position;

    public ExpressionNode(SourcePosition position) {
        this.position = position;
    }

    /**
     * A null from any evaluation in the chain stops resolution and is returned as is. Example: if
     * node A evaluates to a Result holding node B, and B evaluates to a Result holding 5, resolve
     * returns B's Result.
     */
    public final Result resolve(RuntimeContext context, Session session) {
        ExpressionNode node = this;

        // Keep evaluating while the result is itself another node
        do {
            Result result = node.evaluate(context, session);

            if (result == null) {
                return null;
            }

            if (result.getValue() instanceof ExpressionNode) {
                node = (ExpressionNode) result.getValue();
            } else {
                return result;
            }
        } while (true);
    }

    public final int getDepth() {
        if (position == null) {
            return -1;
        } else {
            return position.getDepth();
        }
    }

    /**
     * Joins values in order with a separator only between items, so an empty array yields an empty
     * string and a single item gets no separator. String values are wrapped between two decoded
     * delimiters, while other values, null included, go through StringBuilder.append.
     */
    static String concatValues(Object[] values) {
        StringBuilder builder = new StringBuilder();

        boolean first = true;
        for (Object value : values) {
            if (!first) {
                builder.append(decodeString("", 1 + Color.alpha(0)).intern());
            }

            if (value instanceof String) {
                builder.append(decodeString("", TextUtils.getCapsMode("", 0, 0) + 1).intern()).append(value).append(decodeString("", 1 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
            } else {
                builder.append(value);
            }
            first = false;
        }
        return builder.toString();
    }

    /**
     * Prefixes the position's text with a decoded marker; without a position the label is empty,
     * so messages that append it are left unchanged.
     */
    public final String getLabel() {
        return position != null ? decodeString("", -MotionEvent.axisFromString("")).intern() + position.toString() : "";
    }

    public abstract Result evaluate(RuntimeContext context, Session session);
    private static long key = -3316788841076341711L;

    // Decodes an obfuscated string constant
    private static String decodeString(String data, int offset) {
        char[] dataChars = data!= null ?data.toCharArray():null;
        char[] output;
        // The lock guards XorCipherState's shared static position and step fields, which each
        // decoder here changes. The first four prepared chars act as a key: each later char is
        // XORed with key char position % 4 and with step times key, and those four chars are
        // dropped from the output.
        synchronized(XorCipherState.lock) {
            char[] keyChars = XorCipherState.prepare(key, dataChars, offset);

            XorCipherState.position = 4;
            while (XorCipherState.position < keyChars.length) {

                XorCipherState.step = XorCipherState.position - 4;
                keyChars[XorCipherState.position] = (char) (keyChars[XorCipherState.position] ^ keyChars[XorCipherState.position % 4] ^ XorCipherState.step * key);
                XorCipherState.position++;
            }
            output = new char[keyChars.length - 4];
            System.arraycopy(keyChars, 4, output, 0, keyChars.length - 4);
        }
        return new String(output);
    }
}
