package com.ironsource.adqualitysdk.sdk.bridge;

public final class NotOperator extends ExpressionNode {
    private static int step = 1;
    private static int index;
    private static char[] symbolChars = new char[]{' '};
    private ExpressionNode inner;

    public NotOperator(ExpressionNode inner, SourcePosition position) {
        super(position);
        this.inner = inner;
    }

    @Override
    public final String toString() {
        String text = new StringBuilder().append(decodeString("\u0001", false, new int[]{0, 1, 32, 0}).intern())
                .append(inner).toString();
        int i = index + 37;
        step = i % 128;
        if (i % 2 != 0) {
            return text;
        }
        throw null;
    }

    @Override
    public final Result evaluate(RuntimeContext context, Session session) {
        return new Result(!inner.resolve(context, session).isTrue());
    }

    // Decodes an obfuscated string; params holds start, length, shift and rotation.
    private static String decodeString(String text, boolean reverse, int[] params) {
        try {
            byte[] flags = text != null ? text.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (ArrayDecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = symbolChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    ArrayDecodeState.index = 0;
                    char previous = '\0';
                    while (ArrayDecodeState.index < length) {
                        int i = ArrayDecodeState.index;
                        if (flags[i] == 1) {
                            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            decoded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decoded[i];
                        ArrayDecodeState.index = i + 1;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < length) {
                        int i = ArrayDecodeState.index;
                        reversed[i] = chars[length - i - 1];
                        ArrayDecodeState.index = i + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < length) {
                        int i = ArrayDecodeState.index;
                        chars[i] -= params[2];
                        ArrayDecodeState.index = i + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
