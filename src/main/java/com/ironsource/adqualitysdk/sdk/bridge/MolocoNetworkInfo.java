/*
 * Returns the Moloco SDK class and two names read by decodeChars from slices of the static
 * charTable. The seed char, length and offset are computed from process ids, the tap timeout and
 * TextUtils calls. createAdapter wraps the decoded adapter name in a MolocoBridge. Each method
 * steps the static branchSeed and branchState counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoNetworkInfo extends NetworkInfo {
    private static int branchSeed = 1;
    private static int branchState;
    private static char[] charTable = {};
    private static long xorKey = 291457814825139582L;

    @Override
    public final String getAdapterName() {
        int step = branchSeed + 15;
        branchState = step % 128;
        int parity = step % 2;
        String name = decodeChars((char) (30883 - (android.os.Process.myPid() >> 22)), 6 - TextUtils.indexOf("", ""),
                31 - (android.os.Process.myTid() >> 22)).intern();
        int nextStep = branchSeed + 7;
        branchState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 61 : 64) == 64) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = branchSeed + 51;
        // branchState is taken from branchSeed and then feeds branchSeed back; starting from 1,
        // step is 52, branchState is 52, nextStep is 77 and branchSeed becomes 77.
        int state = branchState = step % 128;
        int parity = step % 2;
        Class<Moloco> sdkClass = Moloco.class;
        int nextStep = state + 25;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final BaseBridge createAdapter() {
        // getAdapterName advances the counters itself before this method steps them again.
        MolocoBridge adapter = new MolocoBridge(getAdapterName());
        int step = branchSeed + 41;
        branchState = step % 128;
        if ((step % 2 != 0 ? 17 : 2) != 2) {
            try {
                int crash = 80 / 0;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }

    @Override
    public final String getSdkName() {
        int step = branchState + 99;
        branchSeed = step % 128;
        int parity = step % 2;
        String name = decodeChars((char) (android.os.Process.myPid() >> 22), (android.os.Process.myPid() >> 22) + 31,
                ViewConfiguration.getTapTimeout() >> 16).intern();
        int nextStep = branchState + 35;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    // Reads length chars from the table at offset, XORed with position * key and the seed char.
    private static String decodeChars(char seed, int length, int offset) {
        // The loop position lives in shared IndexedXorState, so the loop runs under its lock;
        // offset plus length must not exceed the table length.
        synchronized (IndexedXorState.lock) {
            char[] output = new char[length];
            IndexedXorState.index = 0;
            while (true) {
                int pos = IndexedXorState.index;
                if (pos >= length) {
                    return new String(output);
                }
                // Each char is the table char XORed with the long product pos * xorKey and with
                // the seed, keeping the low 16 bits; at position 0 only the seed changes the char.
                output[pos] = (char) (int) (charTable[offset + pos] ^ pos * xorKey ^ seed);
                pos++;
                IndexedXorState.index = pos;
            }
        }
    }
}
