/*
 * Describes one network entry to the SDK. Its adapter and SDK names come from decrypt, its SDK
 * class is IronSourceAdQuality, and createAdapter wraps the adapter name in a DefaultCheckAdapter.
 * Every method updates the static tick and tock counters mod 128, and some branches chosen by
 * their parity throw instead of returning.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class DefaultCheckInfo extends NetworkInfo {
    private static char keyA = 45214;
    private static char keyB = 30063;
    private static char keyC = 14752;
    private static char keyD = 42628;

    private static int tick = 1;

    private static int tock;

    @Override
    public final String getAdapterName() {
        int i = tick + 125;
        tock = i % 128;
        String intern = decrypt("", 15 - (android.os.Process.myTid() >> 22)).intern();
        int next = tick + 91;
        tock = next % 128;
        if (next % 2 != 0) {
            // Deliberately fails on odd counter values.
            int failure = 36 / 0;
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = tick + 85;
        tock = i % 128;
        int next = tock + 41;
        tick = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        // getAdapterName runs first, so its counter updates and any exception it raises come
        // before this method's own parity check.
        DefaultCheckAdapter adapter = new DefaultCheckAdapter(getAdapterName());
        int i = tick + 119;
        tock = i % 128;
        if (i % 2 != 0) {
            // Deliberately fails on odd counter values.
            int failure = 63 / 0;
        }
        return adapter;
    }

    @Override
    public final String getSdkName() {
        int i = tock + 41;
        tick = i % 128;
        // Color.green(0) is 0, so the requested length is 51 characters.
        String intern = decrypt("", 51 - Color.green(0)).intern();
        int next = tock + 63;
        tick = next % 128;
        return intern;
    }

    // Decodes pairs of characters with a 16-round block cipher and keeps the first length characters.
    private static String decrypt(String str, int length) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (BlockCipherState.lock) {
            char[] output = new char[charArray.length];
            BlockCipherState.position = 0;
            char[] block = new char[2];
            // Each pass reads two chars, so the input length must be even, and length must not
            // exceed it.
            while (BlockCipherState.position < charArray.length) {
                block[0] = charArray[BlockCipherState.position];
                block[1] = charArray[BlockCipherState.position + 1];
                // sum starts at 58224 and drops by 40503 each round as an int. Each round first
                // undoes the right char using the left, then the left using the new right, so the
                // two steps must keep this order.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + keyC) ^ ((left >>> 5) + keyA)));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + keyB);
                    block[0] = (char) (left - (((newRight >>> 5) + keyD) ^ mixed));
                    sum -= 40503;
                }
                output[BlockCipherState.position] = block[0];
                output[BlockCipherState.position + 1] = block[1];
                BlockCipherState.position += 2;
            }
            return new String(output, 0, length);
        }
    }
}
