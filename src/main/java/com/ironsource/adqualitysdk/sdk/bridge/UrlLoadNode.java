/*
 * Expression node that loads a stored value keyed by its URL. evaluate appends a decoded, interned
 * suffix to the normalized url, passes the combined key to the session store's load, and wraps the
 * outcome in a Result. equals, hashCode and toString look only at the url. Each method also steps
 * the static tick and lastTick counters, which are always kept in 0..127 by the modulo.
 * decodeString is the only reader of xorSeed, salt and dynamicKey, and holds StreamDecoderState's
 * lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class UrlLoadNode extends ExpressionNode {
    private String url;
    private static int tick = 1;
    private static int lastTick;
    private static char dynamicKey = '\u7cc5';
    private static long xorSeed;
    private static int salt;

    public UrlLoadNode(String url, SourcePosition position) {
        super(position);
        // The url is normalized once, here, so equality, hashing and the store key all use the
        // same normalized form.
        this.url = StringUtils.normalize(url);
    }

    @Override
    public final boolean equals(Object object) {
        int start = tick;
        int step = start + 67;
        lastTick = step % 128;
        if (step % 2 != 0) {
            // always throws ArithmeticException
            int trap = 99 / 0;
        }
        if (this == object) {
            start += 107;
            lastTick = start % 128;
            return true;
        }
        if (object != null) {
            final Class<?> mClass = object.getClass();
            if (UrlLoadNode.class == mClass) {
                final UrlLoadNode that = (UrlLoadNode) object;
                // A null url matches only another node whose url is also null. A non-null url
                // compares by String.equals.
                if (this.url != null) {
                    int next = lastTick + 93;
                    tick = next % 128;
                    return this.url.equals(that.url);
                }
                if (that.url == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.url == null) {
            int step = tick + 41;
            lastTick = step % 128;
            return 0;
        }
        int step = lastTick + 91;
        tick = step % 128;
        if (step % 2 != 0) {
            int hash = this.url.hashCode();
            int next = lastTick + 97;
            tick = next % 128;
            if (next % 2 != 0) {
                return hash;
            }
            throw null;
        }
        this.url.hashCode();
        throw null;
    }

    @Override
    public final String toString() {
        int step = lastTick + 97;
        tick = step % 128;
        final String s = this.url;
        if (step % 2 == 0) {
            int trap = 18 / 0;
        }
        return s;
    }

    @Override
    public final Result evaluate(RuntimeContext ctx, Session session) {
        // The suffix goes through UrlUtils.build, which is plain concatenation, so the store key
        // is exactly url followed by the decoded text.
        final Result result = new Result(session.getStore()
                .load(UrlUtils.build(this.url,
                decodeString("", (char) (41222 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                "", ViewConfiguration.getDoubleTapTimeout() >> 16, "\0\0\0\0")
                .intern())));
        int step = tick + 69;
        lastTick = step % 128;
        if (step % 2 == 0) {
            return result;
        }
        throw null;
    }

    // XORs the input with a key stream derived from the seed and the key
    private static String decodeString(String data, char prefixChar, String salt, int n, String inputBytes) {
        final char[] keyBuff = inputBytes != null ? inputBytes.toCharArray() : null;
        final char[] inBuff = salt != null ? salt.toCharArray() : null;
        final char[] seedBuff = data != null ? data.toCharArray() : null;
        // The lock serializes use of StreamDecoderState's shared index and value. Clones of the
        // seed and key buffers mean the input strings are never changed.
        synchronized (StreamDecoderState.lock) {
            final char[] salt2 = seedBuff.clone();
            final char[] buf2 = keyBuff.clone();
            salt2[0] = (char) (prefixChar ^ salt2[0]);
            buf2[2] += (char) n;
            final int length = inBuff.length;
            final char[] rand = new char[length];
            // Each round mixes a four-slot state and yields one output char per char of the salt
            // argument. salt2[i % 4] times 32718 plus buf2[(i + 2) % 4], modulo 65535, gives v.
            // The quotient of the slot-(i + 3) product goes into buf2 and v replaces salt2 there.
            // Example: for i = 0 it reads salt2[0] and buf2[2] and writes slot 3. v is then XORed
            // with the input char and the three static keys.
            for (StreamDecoderState.index = 0; StreamDecoderState.index < length; ++StreamDecoderState.index) {
                final int i = StreamDecoderState.index;
                final int a = (i + 2) % 4;
                final int b = (i + 3) % 4;
                final int m = salt2[i % 4] * 32718;
                final char c = buf2[a];
                final char v = (char) ((m + c) % 65535);
                StreamDecoderState.value = v;
                buf2[b] = (char) ((salt2[b] * 32718 + c) / 65535);
                salt2[b] = v;
                rand[i] = (char) (int) (v ^ inBuff[i] ^ xorSeed ^ UrlLoadNode.salt ^ dynamicKey);
            }
            return new String(rand);
        }
    }
}
