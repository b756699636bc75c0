/*
 * Runs a loop node of the script tree. handle evaluates the condition ExpressionNode, runs the
 * body Statement while it holds, and turns the body's Result into loop control. equals and
 * hashCode compare and combine the two child nodes, and toString joins two fixed text pieces from
 * decode with them. Several methods also rewrite two static counters that all instances share.
 * decode reads the static table under ReverseTableState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

// Resolves the body again and again while the condition holds
public final class WhileStatement extends Statement {

    private ExpressionNode condition;
    private Statement body;

    public WhileStatement(ExpressionNode condition, Statement body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public final String toString() {
        // condition and body are appended through their own toString, so a null child prints as
        // "null".
        final String ret = new StringBuilder().
            append(decode(null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, "").intern()).
            append(condition).
            append(decode(null, 127 - (ViewConfiguration.getTapTimeout() >> 16), null, "").intern()).
            append(body).
                toString();
        final int next = counterA + 13;
        counterB = next % 128;
        if(next % 2 == 0) return ret;
        throw null;
    }

    @Override
    public final boolean equals(final Object obj) {
        if(this == obj) {
            counterA = (counterB + 19) % 128;
            return true;
        }
        // Compares classes exactly rather than using instanceof; because the class is final, this
        // matches only WhileStatement instances.
        if(obj != null && WhileStatement.class == obj.getClass()) {
            final WhileStatement oth = (WhileStatement)obj;
            // A null child equals only a null child in the other node; a non-null child is
            // compared with its own equals.
            if(condition != null) {
                if(!condition.equals(oth.condition)) {
                    counterA = (counterB + 25) % 128;
                    return false;
                }
            } else {
                if(oth.condition != null) return false;
            }
            // Once the conditions match, the answer rests only on the bodies.
            if(body != null) return body.equals(oth.body);
            if(oth.body == null) return true;
            counterB = (counterA + 59) % 128;
            return false;
        }
        counterB = (counterA + 35) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int ret = 0;
        int firstHash;
        if(condition != null) {
            counterB = (counterA + 63) % 128;
            firstHash = condition.hashCode();
            counterA = (counterB + 15) % 128;
        } else {
            firstHash = 0;
        }
        // Gives 31 times the condition's hash plus the body's hash, with a null child counting as
        // 0. For example, condition hash 2 and body hash 5 give 62 + 5 = 67.
        ret += prime * firstHash;
        int secondHash = 0;
        if(body != null) {
            final int next = counterA + 33;
            counterB = next % 128;
            secondHash = body.hashCode();
            if(next % 2 != 0) throw new ArithmeticException("/ by zero");
        }
        ret += secondHash;
        counterA = (counterB + 113) % 128;
        return ret;
    }

    @Override
    public final Result handle(final RuntimeContext rtc, final Session session) {
        // The condition is evaluated again on each pass. The loop ends only when the condition
        // turns false, the body breaks, or the body returns a completed result.
        for(;;) {
            final boolean holds = this.condition.evaluate(rtc, session).isTrue();
            if(holds) {
                final Result r2 = this.body.handle(rtc, session);
                // A break stops the loop and is not passed up; it falls through to the empty
                // result below, the same as a false condition.
                if(!r2.isBreak()) {
                    counterB = (counterA + 107) % 128;
                    // A completed result leaves the loop and goes back to the caller unchanged.
                    // Any other result that is not a break starts the next pass.
                    if(r2.isCompleted()) return r2;
                    continue;
                }
            }
            // The result carries null, whether the loop ended because the condition was false or
            // because of a break.
            final Result done = new Result(null);
            final int next = counterB + 21;
            counterA = next % 128;
            if(next % 2 != 0) return done;
            throw null;
        }
    }

    private static int counterA = 1;
    private static int counterB;
    private static boolean decodeFromBytes = true;
    private static int shiftBase = 52;
    private static boolean decodeFromChars = true;
    private static char[] table = {};

    // Decodes an obfuscated string by looking up its characters in the table, last one condition
    private static String decode(String chars, int offset, int[] codes, String bytes) {
        try {
            // ISO-8859-1 turns each character of the string into exactly one byte.
            final byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            final char[] charData = chars != null ? chars.toCharArray() : null;
            // The loop's position and length are static fields of ReverseTableState, so the whole
            // pass runs under that class's lock.
            synchronized (ReverseTableState.lock) {
                final char[] source = table;
                final int base = shiftBase;
                // Three input modes are chosen by the static flags, in this order: bytes, then
                // chars, then int codes. Both flags start true, so the byte path is taken.
                if(decodeFromBytes) {
                    final char[] result = new char[ReverseTableState.length = byteData.length];
                    ReverseTableState.position = 0;
                    while(ReverseTableState.position < ReverseTableState.length) {
                        final int pos = ReverseTableState.position;
                        // Output is filled from the input's end backward: result[pos] comes from
                        // input[length-1-pos]. Each value is shifted by offset (added here,
                        // subtracted in the other two paths), used as a table index, and shiftBase
                        // is subtracted from the entry.
                        result[pos] = (char)(source[byteData[ReverseTableState.length - 1 - pos] + offset] - base);
                        ReverseTableState.position = pos + 1;
                    }
                    return new String(result);
                }
                if(decodeFromChars) {
                    final char[] result = new char[ReverseTableState.length = charData.length];
                    ReverseTableState.position = 0;
                    while(ReverseTableState.position < ReverseTableState.length) {
                        final int pos = ReverseTableState.position;
                        result[pos] = (char)(source[charData[ReverseTableState.length - 1 - pos] - offset] - base);
                        ReverseTableState.position = pos + 1;
                    }
                    return new String(result);
                }
                final char[] result = new char[ReverseTableState.length = codes.length];
                ReverseTableState.position = 0;
                while(ReverseTableState.position < ReverseTableState.length) {
                    final int pos = ReverseTableState.position;
                    result[pos] = (char)(source[codes[ReverseTableState.length - 1 - pos] - offset] - base);
                    ReverseTableState.position = pos + 1;
                }
                return new String(result);
            }
        } catch (Throwable e) {
            // Every failure, including the checked UnsupportedEncodingException from getBytes, is
            // rethrown as is, without wrapping.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves this method without
        // being declared. The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
