/*
 * Supplies the bridge with its SDK class, an adapter and two names, each name decoded by the block
 * routine at the bottom. The number of characters kept from each decoded block is computed at the
 * call site. The static counters are reduced modulo 128 and updated by each call, and their parity
 * chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceAdQualityConfig extends NetworkInfo {
    @Override
    public final BaseBridge createAdapter() {
        final ConfigAdapter adapter = new ConfigAdapter(getAdapterName());
        final int next = counter + 99;
        counterB = next % 128;
        if(next % 2 == 0) return adapter;
        throw null;
    }

    private static char keyA = '\ua4a4';
    private static char keyB = '\uf204';
    private static char keyC = '\ua94a';
    private static char keyD = '\uc38e';

    private static int counter = 1;
    private static int counterB = 0;

    @Override
    public final Class getSdkClass() {
        final int next = counterB + 105;
        int reduced = next % 128;
        counter = reduced;
        if(next % 2 == 0) throw new ArithmeticException("/ by zero");
        reduced += 27;
        counterB = reduced % 128;
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getAdapterName() {
        // Starting from counter 1, next is 76, so the even branch is taken. It gives 11 minus the
        // pressed-state duration shifted right by 16, which is 11 for any duration below 65536,
        // and that number is how many characters decode keeps.
        final int next = counter + 75;
        counterB = next % 128;
        final java.lang.String retValue = decode("", next % 2 != 0 ? 20 >>> ViewConfiguration.getPressedStateDuration() * 72
                : 11 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        counter = (counterB + 111) % 128;
        return retValue;
    }

    @Override
    public final String getSdkName() {
        counter = (counterB + 17) % 128;
        // resolveOpacity returns its argument when both arguments are equal, so the kept length
        // here is 51.
        final java.lang.String retValue = decode("", Drawable.resolveOpacity(0, 0) + 51).intern();
        counter = (counterB + 109) % 128;
        return retValue;
    }

    // Decrypts pairs of characters with 16 TEA-style rounds and keeps the first length characters
    private static String decode(final String encoded, final int length) {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized(KeyedTeaState.lock) {
            final char[] decoded = new char[chars.length];
            KeyedTeaState.x = 0;
            final char[] roller = new char[2];
            // Input is consumed two characters at a time, so the encoded length must be even and
            // no smaller than the requested length for the array accesses to stay in bounds.
            while(KeyedTeaState.x < chars.length) {
                final int pos = KeyedTeaState.x;
                roller[0] = chars[pos];
                roller[1] = chars[pos + 1];
                int k = 58224;
                // Each of the 16 rounds first undoes the right half using the left half, keyB and
                // keyD. It then undoes the left half using the new right half, keyA and keyC, and
                // k drops by 40503 after each round.
                for(int i = 0; i < 16; i++) {
                    final char left = roller[0];
                    final char right = (char)(roller[1] - (left + k ^ (left << 4) + keyB ^ (left >>> 5) + keyD));
                    roller[1] = right;
                    final int mixed = right + k ^ (right << 4) + keyA;
                    roller[0] = (char)(left - ((right >>> 5) + keyC ^ mixed));
                    k -= 40503;
                }
                decoded[pos] = roller[0];
                decoded[pos + 1] = roller[1];
                KeyedTeaState.x = pos + 2;
            }
            return new String(decoded, 0, length);
        }
    }
}
