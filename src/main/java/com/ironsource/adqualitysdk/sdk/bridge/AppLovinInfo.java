/*
 * Describes one ad network to the bridge layer by returning its SDK entry class, an adapter built
 * around the decoded adapter name, and a decoded SDK name. Every call rewrites the static counters
 * counter and counterB, always modulo 128. Each name getter picks its decode seed from the parity
 * of one counter, so the seed depends on which calls came before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInfo extends NetworkInfo {
    @Override
    public final BaseBridge createAdapter() {
        final AppLovinAdapter adapter = new AppLovinAdapter(getAdapterName());
        final int next = counterB + 103;
        counter = next % 128;
        if(next % 2 == 0) throw new ArithmeticException("/ by zero");
        return adapter;
    }

    private static int counter = 1;
    private static int counterB = 0;

    @Override
    public final Class getSdkClass() {
        final int next = counterB + 95;
        counter = next % 128;
        if(next % 2 == 0) throw new ArithmeticException("/ by zero");
        return AppLovinSdk.class;
    }

    @Override
    public final String getAdapterName() {
        // With the initial counter of 1, next is 28, so counterB becomes 28 and the even branch
        // supplies the seed.
        final int next = counter + 27;
        counterB = next % 128;
        return (next % 2 == 0
                ? decode("", 48311 - (android.os.Process.getThreadPriority(0) + 20 >> 6))
                : decode("", 48311 >>> (android.os.Process.getThreadPriority(1) >>> 36 << 103))).intern();
    }

    @Override
    public final String getSdkName() {
        final int next = counter + 63;
        counterB = next % 128;
        final java.lang.String retValue = decode("",
                next % 2 != 0 ? Color.argb(0, 1, 1, 1) + 9409 : 18427 - Color.argb(0, 0, 0, 0)).intern();
        counterB = (counter + 73) % 128;
        return retValue;
    }

    private static long key = 7514779857201363134L;

    // Xors each character with a position-dependent seed and the fixed key
    private static String decode(final String encoded, final int seed) {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The seed and loop index live in shared static fields of XorKeyState, and the lock keeps
        // concurrent decodes from overwriting them.
        synchronized(XorKeyState.lock) {
            XorKeyState.key = seed;
            final char[] buf = new char[chars.length];
            XorKeyState.i = 0;
            while(XorKeyState.i < chars.length) {
                final int pos = XorKeyState.i;
                // The int product of seed and position widens to long for the xor with key, and
                // the char cast keeps only the low 16 bits.
                buf[pos] = (char)(chars[pos] ^ XorKeyState.key * pos ^ key);
                XorKeyState.i++;
            }
            return new String(buf);
        }
    }
}
