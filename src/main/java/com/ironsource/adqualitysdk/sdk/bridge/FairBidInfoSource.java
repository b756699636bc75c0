/*
 * Describes the FairBid network: both name getters decode a string through decrypt using this
 * class's seed, getSdkClass returns the FairBid class, and createAdapter builds a
 * FairBidMediationBridge labelled with the adapter name. The static counters tick and tock are
 * rewritten on every call and steer the branches in getAdapterName and getSdkClass, so what those
 * methods do depends on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

import com.fyber.FairBid;

public final class FairBidInfoSource extends NetworkInfo {
    /**
     * Decoding key, mixed into each character as its offset times this value.
     */
    private static long seed = 923122982339501505L;

    private static int tick = 1;

    private static int tock;

    @Override
    public final String getAdapterName() {
        int i = tick + 21;
        tock = i % 128;
        String intern = decrypt("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        int next = tick + 33;
        tock = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = tick + 113;
        int next = i % 128;
        tock = next;
        Class<FairBid> sdkClass = FairBid.class;
        if (i % 2 != 0) {
            // Deliberately fails on odd counter values.
            int failure = 89 / 0;
        }
        next += 109;
        tick = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return sdkClass;
    }

    @Override
    public final BaseBridge createAdapter() {
        // getAdapterName runs first, so its counter updates happen before this method's own.
        FairBidMediationBridge adapter = new FairBidMediationBridge(getAdapterName());
        int i = tick + 99;
        tock = i % 128;
        return adapter;
    }

    @Override
    public final String getSdkName() {
        int i = tick + 69;
        tock = i % 128;
        // Color.green(0) is 0, so decrypt is passed a length of 1.
        String intern = decrypt("", Color.green(0) + 1).intern();
        int next = tock + 91;
        tick = next % 128;
        return intern;
    }

    // Expands the input with the seed, then XORs every character after the 4-character header.
    private static String decrypt(String str, int length) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // The lock keeps the shared position and offset fields of KeyedCipherState from being
        // interleaved between threads.
        synchronized (KeyedCipherState.lock) {
            char[] buffer = KeyedCipherState.prepare(seed, charArray, length);
            // The first four characters act as a rotating key and are left out of the result.
            KeyedCipherState.position = 4;
            while (KeyedCipherState.position < buffer.length) {
                KeyedCipherState.offset = KeyedCipherState.position - 4;
                int position = KeyedCipherState.position;
                // For example, at position 6 the offset is 2, so the character is XORed with
                // buffer[2] and with 2 times seed, and only the low 16 bits are kept after the
                // casts.
                buffer[position] = (char) (int) (buffer[position] ^ buffer[position % 4] ^ KeyedCipherState.offset * seed);
                KeyedCipherState.position++;
            }
            // The result is four characters shorter than the buffer, so the buffer must hold at
            // least four characters or the String constructor throws.
            return new String(buffer, 4, buffer.length - 4);
        }
    }
}
