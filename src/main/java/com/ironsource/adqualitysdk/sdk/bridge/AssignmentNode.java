/*
 * An expression node for script assignment. Evaluating it resolves the right-hand expression,
 * stores that value in the runtime context under the target identifier's key, and returns the same
 * result, so an assignment can be used as a value. equals and hashCode compare the target and the
 * value expression. toString builds text from the target, a string decoded by decodeString, and
 * the value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class AssignmentNode extends ExpressionNode {
    private IdentifierNode target;
    private ExpressionNode value;
    /**
     * The tick and lastTick updates across the methods stay within 0..127 and do not change what
     * equals, hashCode, toString or evaluate return.
     */
    private static int lastTick = 1;
    private static int tick;
    private static char[] beginChars = {'E', 'b'};
    private static boolean flag = true;
    private static boolean charFlag = true;
    private static int charOffset = 37;

    public AssignmentNode(IdentifierNode target, ExpressionNode value, SourcePosition position) {
        super(position);
        this.target = target;
        this.value = value;
    }

    // looks up each input value, read backwards, in the char table
    private static String decodeString(String data, int n, int[] size, String inputBytes) {
        try {
            // The bytes are taken as ISO-8859-1, so each char from 0 to 255 becomes exactly one
            // byte. Each byte plus n indexes beginChars, and charOffset is then subtracted from
            // the entry.
            final byte[] buf = inputBytes != null ? inputBytes.getBytes("ISO-8859-1") : null;
            final char[] charBuffer = data != null ? data.toCharArray() : null;
            final String result;
            // The loop index and length live in TableDecoderState's shared static fields. The
            // whole decode holds its lock so that two threads cannot overwrite each other's
            // position.
            synchronized (TableDecoderState.lock) {
                final char[] table = beginChars;
                final int offset = charOffset;
                // flag is private and never reassigned, so this branch is the one that runs,
                // working over the bytes of inputBytes.
                if (flag) {
                    final char[] buf2 = new char[TableDecoderState.length = buf.length];
                    for (TableDecoderState.index = 0; TableDecoderState.index < TableDecoderState.length; ++TableDecoderState.index) {
                        final int i = TableDecoderState.index;
                        buf2[i] = (char) (table[buf[TableDecoderState.length - 1 - i] + n] - offset);
                    }
                    return new String(buf2);
                }
                if (charFlag) {
                    final char[] buf2 = new char[TableDecoderState.length = charBuffer.length];
                    for (TableDecoderState.index = 0; TableDecoderState.index < TableDecoderState.length; ++TableDecoderState.index) {
                        final int i = TableDecoderState.index;
                        buf2[i] = (char) (table[charBuffer[TableDecoderState.length - 1 - i] - n] - offset);
                    }
                    return new String(buf2);
                }
                final char[] buf2 = new char[TableDecoderState.length = size.length];
                for (TableDecoderState.index = 0; TableDecoderState.index < TableDecoderState.length; ++TableDecoderState.index) {
                    final int i = TableDecoderState.index;
                    buf2[i] = (char) (table[size[TableDecoderState.length - 1 - i] - n] - offset);
                }
                result = new String(buf2);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException, is rethrown
            // unchanged through sneakyThrow instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            int step = lastTick + 21;
            tick = step % 128;
            return true;
        }
        if (object != null) {
            if (AssignmentNode.class == object.getClass()) {
                final AssignmentNode that = (AssignmentNode) object;
                // Targets match when both are null or when they are equal by equals.
                if (this.target != null ? !this.target.equals(that.target) : that.target != null) {
                    return false;
                }
                if (this.value != null) {
                    int step = tick + 125;
                    lastTick = step % 128;
                    // With a non-null value, the result is whether the two value expressions are
                    // equal; the targets were already found equal.
                    return this.value.equals(that.value);
                }
                if (that.value != null) {
                    int step = lastTick + 15;
                    tick = step % 128;
                    if (step % 2 == 0) {
                        return false;
                    }
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = lastTick + 79;
        int next = step % 128;
        tick = next;
        int three;
        if (this.target != null) {
            three = this.target.hashCode();
            int after = tick + 115;
            lastTick = after % 128;
        } else {
            next += 115;
            lastTick = next % 128;
            three = 0;
        }
        // Combines the two hash codes as 31 times the target's plus the value's, with 0 for a null
        // field. For example, target hash 2 and value hash 5 give 62 + 5 = 67.
        final int n = three * 31;
        int n2 = 0;
        if (this.value != null) {
            int after = lastTick + 17;
            tick = after % 128;
            n2 = this.value.hashCode();
        }
        return n + n2;
    }

    @Override
    public final String toString() {
        final String s = new StringBuilder().append(this.target)
                .append(decodeString(null, 126 - TextUtils.indexOf("", '0', 0, 0), null, "").intern())
                .append(this.value).toString();
        int step = lastTick + 35;
        tick = step % 128;
        return s;
    }

    @Override
    public final Result evaluate(RuntimeContext ctx, Session session) {
        int step = lastTick + 15;
        tick = step % 128;
        // The value is resolved before it is recorded, so in "a = a + 1" the right side reads the
        // old a.
        final Result result = this.value.resolve(ctx, session);
        // Stores only the resolved value, but returns the whole Result, so an enclosing expression
        // sees the assigned value.
        ctx.record(this.target.getKey(), result.getValue());
        int after = tick + 61;
        lastTick = after % 128;
        return result;
    }

    public final IdentifierNode getTarget() {
        int step = lastTick + 105;
        tick = step % 128;
        final IdentifierNode target = this.target;
        if (step % 2 != 0) {
            // always throws ArithmeticException
            int trap = 28 / 0;
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
