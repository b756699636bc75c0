/*
 * A conditional statement node: handle resolves the condition and runs whenTrue when it is true,
 * otherwise whenFalse, or yields a FALSE result when there is no else branch. equals and hashCode
 * compare all three parts, and a null part matches only a null part. toString rebuilds the
 * statement's text from the condition, the branches and fixed pieces from decrypt. The static
 * stateCounter and stateIndex step modulo 128 on many paths, and their parity picks some branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class IfStatement extends Statement {
    private ExpressionNode condition;
    private Statement whenTrue;
    private Statement whenFalse;

    public IfStatement(ExpressionNode condition, Statement whenTrue, Statement whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    /**
     * The four key chars feed decrypt's rounds: B and C mix the first char into the second, and D
     * and E mix the second into the first.
     */
    private static char xorKeyB = 0xa0e8;
    private static int stateIndex = 1;
    private static char xorKeyC = 0x544e;
    private static char xorKeyD = 0x761f;
    private static char xorKeyE = 0xc026;
    private static int stateCounter = 0;

    // Decodes the input two chars at a time with 16 keyed rounds.
    private static String decrypt(String input, int length) {
        // The input must have an even length, since each step reads a pair, and length may not
        // exceed the input's length.
        char[] buffer = input != null ? input.toCharArray() : null;
        synchronized (KeyedTeaState.lock) {
            char[] output = new char[buffer.length];
            KeyedTeaState.index = 0;
            char[] chunk = new char[2];
            while (KeyedTeaState.index < buffer.length) {
                chunk[0] = buffer[KeyedTeaState.index];
                chunk[1] = buffer[KeyedTeaState.index + 1];
                // delta starts at 0xE370 and drops by 0x9E37 each round, so round 1 uses 0x4539;
                // the ints wrap and the char casts keep 16 bits.
                int delta = 0x0000E370;
                for (int i = 0; i < 16; i++) {
                    int sum = delta + chunk[0];
                    int shifted = (chunk[0] << 4) + xorKeyB;
                    int mixed = shifted ^ sum;
                    int flipped = (chunk[0] >>> 5) + xorKeyC;
                    // Each round first subtracts a mix of the first char from the second, then a
                    // mix of the updated second char from the first.
                    int target = chunk[1] - (mixed ^ flipped);
                    chunk[1] = (char) (target);
                    sum = chunk[1] + delta;
                    shifted = (chunk[1] << 4) + xorKeyD;
                    mixed = sum ^ shifted;
                    flipped = (chunk[1] >>> 5) + xorKeyE;
                    target = chunk[0] - (mixed ^ flipped);
                    chunk[0] = (char) (target);
                    delta -= 0x00009E37;
                }
                output[KeyedTeaState.index] = chunk[0];
                output[KeyedTeaState.index + 1] = chunk[1];
                KeyedTeaState.index += 2;
            }
            return new String(output, 0, length);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            int localCounter = stateCounter + 87;
            stateIndex = localCounter % 128;
            return true;
        }
        if (o != null) {
            int localCounter = stateCounter + 27;
            stateIndex = localCounter % 128;
            if (IfStatement.class == o.getClass()) {
                IfStatement that = (IfStatement) o;
                // Parts are compared null-aware: two nulls match, and a null and a non-null do
                // not.
                if (condition != null ? !condition.equals(that.condition) : that.condition != null) {
                    return false;
                }
                if (whenTrue != null) {
                    localCounter = stateCounter + 65;
                    stateIndex = localCounter % 128;
                    if (!whenTrue.equals(that.whenTrue)) {
                        return false;
                    }
                } else if (that.whenTrue != null) {
                    return false;
                }
                if (whenFalse != null) {
                    localCounter = stateCounter + 123;
                    stateIndex = localCounter % 128;
                    if (localCounter % 2 != 0) {
                        return whenFalse.equals(that.whenFalse);
                    }
                    whenFalse.equals(that.whenFalse);
                    throw null;
                }
                if (that.whenFalse == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        if (condition == null) {
            result = 0;
        } else {
            int localCounter = stateCounter + 81;
            stateIndex = localCounter % 128;
            if (localCounter % 2 == 0) {
                condition.hashCode();
                throw null;
            }
            result = condition.hashCode();
        }
        int trueHash;
        if (whenTrue != null) {
            trueHash = whenTrue.hashCode();
        } else {
            int localCounter = stateCounter + 5;
            stateIndex = localCounter % 128;
            trueHash = 0;
        }
        // This is the usual 31-multiplier combination: a condition hash of 2, a whenTrue hash of 3
        // and no else give (31 * 2 + 3) * 31 = 2015.
        result = 31 * result + trueHash;
        result = 31 * result + (whenFalse != null ? whenFalse.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.green(0) is 0, so the opening piece has length 4.
        builder.append(decrypt("", 4 - Color.green(0)).intern());
        builder.append(condition);
        long time = SystemClock.currentThreadTimeMillis();
        // Any thread time of 0 or more passes 1.
        builder.append(decrypt("", time < -1 ? -1 : (time == -1) ? 0 : 1).intern());
        // Block and non-block then-branches get different one-char separators; a positive uptime
        // or a key repeat delay under 65536 each give length 1.
        if (!(whenTrue instanceof BlockStatement)) {
            time = SystemClock.elapsedRealtime();
            builder.append(decrypt("", time < 0 ? -1 : (time == 0) ? 0 : 1).intern());
        } else {
            builder.append(decrypt("", 1 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
        }
        builder.append(whenTrue);

        // The 78/66 mapping reduces to whenFalse != null, so the else text is added only when an
        // else branch exists.
        if ((whenFalse == null ? 78 : 66) == 66) {
            if (!(whenFalse instanceof BlockStatement)) {
                builder.append(decrypt("", 1 + (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
            } else {
                builder.append(decrypt("", 1 - View.MeasureSpec.getMode(0)).intern());
            }
            // The packed group of 0 is 0, so this piece has length 4.
            builder.append(decrypt("", 4 - ExpandableListView.getPackedPositionGroup(0L)).intern());
            if (whenFalse instanceof BlockStatement) {
                int localCounter = stateCounter + 113;
                stateIndex = localCounter % 128;
                // Both branches give 1 here: with a 500 ms long-press timeout, 1 % (500 / 95) is 1
                // % 5, and 500 >> 16 is 0.
                builder.append(decrypt("", (localCounter % 2 == 0)
                        ? 1 % (ViewConfiguration.getLongPressTimeout() / 95)
                        : 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
            } else {
                builder.append(decrypt("", 1 - View.MeasureSpec.getMode(0)).intern());
                int localCounter = stateCounter + 5;
                stateIndex = localCounter % 128;
            }
            builder.append(whenFalse);
        }
        String result = builder.toString();
        int localCounter = stateIndex + 3;
        stateCounter = localCounter % 128;
        return result;
    }

    @Override
    public Result handle(RuntimeContext context, Session session) {
        // Only the chosen branch is handled; the other does not run.
        if (condition.resolve(context, session).isTrue()) {
            int localCounter = stateIndex + 57;
            stateCounter = localCounter % 128;
            return whenTrue.handle(context, session);
        }
        if (whenFalse != null) {
            Result result = whenFalse.handle(context, session);
            int localCounter = stateCounter + 35;
            stateIndex = localCounter % 128;
            if (localCounter % 2 != 0) {
                return result;
            }
            throw null;
        }
        // With no else branch, a false condition yields a FALSE result rather than null.
        return new Result(Boolean.FALSE);
    }
}
