/*
 * Returns the InMobiSdk class and two names decoded by decodeXor, whose key is chosen from
 * TextUtils calls and counter parity; createAdapter wraps the decoded adapter name in an
 * InMobiAdapter. Each method steps the static branchSeed and branchState counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiNetworkInfo extends NetworkInfo {
    private static long xorKey = 5657521403065740628L;
    private static int branchState = 1;
    private static int branchSeed;

    @Override
    public final String getAdapterName() {
        int step = branchSeed + 63;
        branchState = step % 128;
        // An odd step selects the 14591-based key and an even one the 2101-based key; with the
        // starting branchSeed of 0, step is 63, so the 14591 branch runs.
        return decodeXor("",
                (step % 2 == 0 ? 1 : 90) != 1 ? TextUtils.getCapsMode("", 0, 0) + 14591
                : TextUtils.getCapsMode("", 0, 1) + 2101).intern();
    }

    @Override
    public final Class getSdkClass() {
        int seed = InMobiNetworkInfo.branchSeed;
        int step = seed + 27;
        branchState = step % 128;
        int parity = step % 2;
        int nextStep = seed + 5;
        branchState = nextStep % 128;
        // With branchSeed 0, nextStep is 5, which is odd, so the SDK class is returned.
        if ((nextStep % 2 == 0 ? 1 : 0) == 0) {
            return InMobiSdk.class;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BaseBridge createAdapter() {
        InMobiAdapter adapter = new InMobiAdapter(getAdapterName());
        int step = branchSeed + 9;
        branchState = step % 128;
        int parity = step % 2;
        return adapter;
    }

    @Override
    public final String getSdkName() {
        int step = branchSeed + 71;
        branchState = step % 128;
        int parity = step % 2;
        String name = decodeXor("",
                46957 - TextUtils.indexOf("", "", 0, 0)).intern();
        int nextStep = branchSeed + 9;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    // Each char is XORed with key * position and the class key.
    private static String decodeXor(String input, int key) {
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        // The key and loop position live in shared XorKeyState, so the whole loop runs under its
        // lock.
        synchronized (XorKeyState.lock) {
            XorKeyState.key = key;
            char[] result = new char[inputChars.length];
            XorKeyState.index = 0;
            while (true) {
                int pos = XorKeyState.index;
                if (pos >= inputChars.length) {
                    return new String(result);
                }
                // The int product key * pos may wrap before it is widened for the XOR with the
                // long class key, and only the low 16 bits are kept; at position 0 only the class
                // key applies.
                result[pos] = (char) (int) (inputChars[pos] ^ XorKeyState.key * pos ^ xorKey);
                XorKeyState.index++;
            }
        }
    }
}
