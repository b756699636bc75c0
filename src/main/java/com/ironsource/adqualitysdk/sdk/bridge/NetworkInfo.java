/*
 * Abstract base for an ad network's description: subclasses give the adapter name, SDK class,
 * adapter bridge and SDK name, and createDescriptor turns them into a descriptor using AppConfig.
 * When the config is available and holds a non-empty value for the adapter name, a
 * KeyedNetworkDescriptor carrying that value is built. An available config with an empty value
 * leads to null. An unavailable config gives a plain NetworkDescriptor. Both descriptor kinds join
 * the adapter name with strings decoded by decodeString, a Feistel decode run under
 * XteaCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

public abstract class NetworkInfo {
    // Counters that only steer the opaque branches below.
    private static int branchSeed;
    private static int branchState = 1;
    private static int[] cipherKey = {};

    public final NetworkDescriptors.NetworkDescriptor createDescriptor() {
        int step = branchSeed + 39;
        branchState = step % 128;
        int parity = step % 2;
        boolean available = AppConfig.getInstance().getConfig().isAvailable();
        int zero = 0;
        if (available) {
            String value = AppConfig.getInstance().getConfig().getValue(getAdapterName());
            // TextUtils.isEmpty treats null as empty, so a missing value also takes the null path.
            if ((TextUtils.isEmpty(value) ? 76 : 92) != 92) {
                int nextStep = branchSeed + 53;
                branchState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The first field is a decoded prefix followed by the adapter name, and the config
            // value goes in last.
            return new NetworkDescriptors.KeyedNetworkDescriptor(new StringBuilder()
                    .append(decodeString(new int[]{},
                    11 - (KeyEvent.getMaxKeyCode() >> 16)).intern()).append(getAdapterName()).toString(),
                    decodeString(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 3).intern(), value);
        }
        return new NetworkDescriptors.NetworkDescriptor(new StringBuilder()
                .append(decodeString(new int[]{},
                11 - Color.argb(0, 0, 0, 0)).intern()).append(getAdapterName()).toString(),
                decodeString(new int[]{}, View.MeasureSpec.getMode(0) + 3).intern());
    }

    // Decodes a string stored as pairs of ints with a 16-round Feistel cipher.
    private static String decodeString(int[] encoded, int length) {
        synchronized (XteaCipherState.lock) {
            char[] block = new char[4];
            // Each pair of ints decodes to four chars, so output holds twice as many chars as
            // ints; encoded must have an even length, and length must not exceed the output size.
            char[] output = new char[encoded.length << 1];
            int[] key = (int[]) cipherKey.clone();
            XteaCipherState.index = 0;
            while (true) {
                int pos = XteaCipherState.index;
                if (pos >= encoded.length) {
                    return new String(output, 0, length);
                }
                int word = encoded[pos];
                char high0 = block[0] = (char) (word >> 16);
                char low0 = block[1] = (char) word;
                char high1 = block[2] = (char) (encoded[pos + 1] >> 16);
                pos++;
                char low1 = block[3] = (char) encoded[pos];
                // The high and low halves rebuild the two input words as the 32-bit halves v0 and
                // v1.
                XteaCipherState.v0 = (high0 << 16) + low0;
                XteaCipherState.v1 = (high1 << 16) + low1;
                XteaCipherState.expandKey(key);
                // Each round XORs the round key into v0, mixes feistel(v0) into v1 and swaps the
                // halves, using key entries 0 to 15.
                for (int round = 0; round < 16; round++) {
                    XteaCipherState.v1 = XteaCipherState.feistel(XteaCipherState.v0 ^= key[round]) ^ XteaCipherState.v1;
                    int swap = XteaCipherState.v0;
                    XteaCipherState.v0 = XteaCipherState.v1;
                    XteaCipherState.v1 = swap;
                }
                // This swap undoes the last round's swap, then key entries 16 and 17 are XORed in,
                // so the key needs at least 18 entries.
                int swap = XteaCipherState.v0;
                XteaCipherState.v0 = XteaCipherState.v1;
                XteaCipherState.v1 = swap;
                XteaCipherState.v1 = swap ^ key[16];
                XteaCipherState.v0 ^= key[17];
                int current = XteaCipherState.index;
                int left = XteaCipherState.v0;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = XteaCipherState.v1;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                XteaCipherState.expandKey(key);
                int outPos = XteaCipherState.index;
                output[outPos << 1] = block[0];
                output[(outPos << 1) + 1] = block[1];
                output[(outPos << 1) + 2] = block[2];
                output[(outPos << 1) + 3] = block[3];
                // The index advances by two because each block consumes two ints and writes four
                // chars starting at outPos * 2.
                XteaCipherState.index = outPos + 2;
            }
        }
    }

    public abstract String getAdapterName();

    public abstract Class getSdkClass();

    public abstract BaseBridge createAdapter();

    public abstract String getSdkName();
}
