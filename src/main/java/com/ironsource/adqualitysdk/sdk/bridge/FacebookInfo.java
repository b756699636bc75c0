/*
 * Registry entry for the Facebook ads SDK: getSdkClass names AdSettings, and createAdapter builds
 * a FacebookAdapter named by getAdapterName. Both name getters build their text with decrypt from
 * table and seed, using lengths and offsets computed from system calls. The static tick and tock
 * counters are stepped on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.AdSettings;

public final class FacebookInfo extends NetworkInfo {
    /**
     * table and seed are the inputs decrypt reads; the names both getters return depend on them.
     */
    private static char[] table = {};
    private static long seed = 4502814317164147744L;

    private static int tick = 1;

    private static int tock;

    @Override
    public final String getAdapterName() {
        int i = tock + 125;
        tick = i % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int sign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        char key = (char) (sign + 11068);
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8;
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27;
        String intern = decrypt(key, length, offset).intern();
        int next = tick + 49;
        tock = next % 128;
        if (next % 2 != 0) {
            // Deliberately fails on odd counter values.
            int failure = 57 / 0;
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = tock + 47;
        int next = i % 128;
        tick = next;
        if (i % 2 != 0) {
            next += 61;
            tock = next % 128;
            return AdSettings.class;
        }
        throw new NullPointerException();
    }

    @Override
    public final BaseBridge createAdapter() {
        // The adapter takes getAdapterName's result, so its name matches what that getter reports.
        FacebookAdapter adapter = new FacebookAdapter(getAdapterName());
        int i = tick + 1;
        tock = i % 128;
        return adapter;
    }

    @Override
    public final String getSdkName() {
        int i = tick + 69;
        tock = i % 128;
        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
        int length = Color.rgb(0, 0, 0) + 16777243;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int sign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        String intern = decrypt(key, length, sign - 1).intern();
        int next = tock + 67;
        tick = next % 128;
        return intern;
    }

    // XORs a slice of the table with a position-dependent key stream.
    private static String decrypt(char key, int length, int offset) {
        // StreamCipherState.position is shared static state, hence the lock.
        synchronized (StreamCipherState.lock) {
            // Position p yields table[offset + p] XOR (p * seed) XOR key, narrowed to a char, so
            // table must hold entries offset through offset + length - 1. At p = 0 the seed term
            // vanishes and the char is just table[offset] XOR key.
            char[] output = new char[length];
            StreamCipherState.position = 0;
            while (StreamCipherState.position < length) {
                int position = StreamCipherState.position;
                output[position] = (char) (int) (table[offset + position] ^ position * seed ^ key);
                StreamCipherState.position = position + 1;
            }
            return new String(output);
        }
    }
}
