/*
 * Describes the two Mintegral SDK packages as network entries. Each nested NetworkInfo returns its
 * adapter name, SDK class and SDK name, and builds the matching MBridgeAdapters bridge under the
 * name from getAdapterName. Names come from private string decoders that hold a shared state
 * class's lock while they run. Every getter also steps two static counters modulo 128. In several
 * getters a counter's parity decides whether the value is returned or a NullPointerException is
 * thrown, so results depend on the order of earlier calls across all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class MBridgeNetworkInfos {
    public MBridgeNetworkInfos(Context context) {
        context.getApplicationContext();
    }

    public MBridgeNetworkInfos() {}

    public static final class MBridgeNetworkInfo extends NetworkInfo {
        /**
         * Two counters shared by every instance and stepped by each getter. Here branchState
         * starts at 1 and branchSeed at 0, and both stay in 0..127.
         */
        private static int branchState = 1;
        private static char key0 = '\ua9b6';
        private static int branchSeed;
        private static char key3 = '\u4a5d';
        private static char key2 = '\u0908';
        private static char key1 = '\u92b5';

        @Override
        public final String getAdapterName() {
            // Both parities are computed but never read, so this getter returns the decoded name
            // whatever the counters hold.
            int step = branchSeed + 91;
            branchState = step % 128;
            int parity = step % 2;
            String name = decodeTea("",
                    9 - TextUtils.indexOf("", "", 0, 0)).intern();
            int nextStep = branchState + 91;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            // Returns MBridgeSDK.class only when branchSeed + 33 is odd; an even sum throws. For
            // example, branchSeed 0 gives step 33, which is odd. The second assignment then stores
            // the same 33 in branchState, and the class is returned.
            int seed = branchSeed;
            int step = seed + 33;
            branchState = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                seed += 33;
                branchState = seed % 128;
                int parity = seed % 2;
                return MBridgeSDK.class;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final BaseBridge createAdapter() {
            // The adapter is built before the parity check, so getAdapterName's counter steps run
            // even when this getter then throws. It returns when branchState + 35 is even: if
            // branchState is 1 at that point, the sum is 36 and maps to 19. An odd sum maps to 65
            // and throws.
            MBridgeAdapters.MBridgeAdapter adapter = new MBridgeAdapters.MBridgeAdapter(getAdapterName());
            int step = branchState + 35;
            branchSeed = step % 128;
            if ((step % 2 != 0 ? 65 : 19) != 65) {
                return adapter;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getSdkName() {
            int step = branchSeed + 85;
            branchState = step % 128;
            int parity = step % 2;
            // For a window touch slop below 256, the shift by eight bits gives 0, so the length
            // passed is 27.
            String name = decodeTea("",
                    27 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
            int nextStep = branchState + 45;
            branchSeed = nextStep % 128;
            // Returns only when branchState + 45 is even, which maps to 82. An odd sum maps to 71
            // and throws.
            if ((nextStep % 2 != 0 ? 71 : 82) == 82) {
                return name;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // TEA-style decryption on 16-bit char pairs.
        private static String decodeTea(String obfuscated, int realLength) {
            // The input must have an even length, since each pass reads two chars, and realLength
            // must not exceed it, because the result is cut to that many chars.
            char[] input = (char[]) (obfuscated != null ? obfuscated.toCharArray() : obfuscated);
            // KeyedTeaState's static index may be used by other decoders, so it is only touched
            // while its lock is held.
            synchronized (KeyedTeaState.lock) {
                char[] output = new char[input.length];
                KeyedTeaState.index = 0;
                char[] pair = new char[2];
                while (true) {
                    int pos = KeyedTeaState.index;
                    if (pos >= input.length) {
                        return new String(output, 0, realLength);
                    }
                    pair[0] = input[pos];
                    pos++;
                    pair[1] = input[pos];
                    // Each pair runs 16 rounds. sum starts at 58224 and drops by 40503 per round
                    // in int arithmetic, while the two halves are truncated to 16-bit chars.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char right = pair[1];
                        char left = pair[0];
                        // Because + binds tighter than ^, this is right - ((left + sum) ^ ((left
                        // << 4) + key2) ^ ((left >>> 5) + key3)). The second half is undone first,
                        // and the first half is then undone using the new second half with key0
                        // and key1.
                        char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                        pair[1] = newRight;
                        int mix = newRight + sum ^ (newRight << 4) + key0;
                        pair[0] = (char) (left - ((newRight >>> 5) + key1 ^ mix));
                        sum -= 40503;
                    }
                    // Writes the pair back in place and moves the shared index on by two.
                    int outPos = KeyedTeaState.index;
                    output[outPos] = pair[0];
                    output[outPos + 1] = pair[1];
                    KeyedTeaState.index = outPos + 2;
                }
            }
        }
    }

    /**
     * Entry for the com.mintegral package. Here branchSeed starts at 1 and branchState at 0, the
     * reverse of the other entry.
     */
    public static final class MIntegralNetworkInfo extends NetworkInfo {
        private static int branchState;
        private static int branchSeed = 1;
        private static char[] charTable = {};

        // Decodes a slice of the char table: delta decoding, rotation, optional reversal and shift.
        private static String decodeCustom(String s, boolean reverse, int[] params) {
            try {
                byte[] flags = (byte[]) (s != null ? s.getBytes("") : s);
                String result;
                synchronized (ShuffleCipherState.lock) {
                    // params holds start, count, delta and rotation in that order. charTable needs
                    // at least start + count chars, or arraycopy throws.
                    int start = params[0];
                    int count = params[1];
                    int delta = params[2];
                    int rotation = params[3];
                    char[] table = charTable;
                    char[] chars = new char[count];
                    System.arraycopy(table, start, chars, 0, count);
                    // With flags, each char becomes twice its table value plus its flag bit minus
                    // the previously decoded char, so flags needs at least count bytes. For
                    // example, table 5 with flag 1 and nothing before gives 11; table 7 with flag
                    // 0 then gives 14 - 11 = 3.
                    if (flags != null) {
                        char[] decoded = new char[count];
                        ShuffleCipherState.index = 0;
                        char previous = '\0';
                        while (true) {
                            int pos = ShuffleCipherState.index;
                            if (pos >= count) {
                                break;
                            }
                            if (flags[pos] == 1) {
                                decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                            } else {
                                decoded[pos] = (char) ((chars[pos] << 1) - previous);
                            }
                            previous = decoded[pos];
                            pos++;
                            ShuffleCipherState.index = pos;
                        }
                        chars = decoded;
                    }
                    // Rotates left by rotation: count 4 and rotation 1 turn abcd into bcda.
                    // rotation must not exceed count.
                    if (rotation > 0) {
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        int tail = count - rotation;
                        System.arraycopy(copy, 0, chars, tail, rotation);
                        System.arraycopy(copy, rotation, chars, 0, tail);
                    }
                    if (reverse) {
                        char[] reversed = new char[count];
                        ShuffleCipherState.index = 0;
                        while (true) {
                            int pos = ShuffleCipherState.index;
                            if (pos >= count) {
                                break;
                            }
                            reversed[pos] = chars[count - pos - 1];
                            pos++;
                            ShuffleCipherState.index = pos;
                        }
                        chars = reversed;
                    }
                    // The delta is subtracted from every char last, after rotation and reversal,
                    // so the order of the four steps matters.
                    if (delta > 0) {
                        ShuffleCipherState.index = 0;
                        while (true) {
                            int pos = ShuffleCipherState.index;
                            if (pos >= count) {
                                break;
                            }
                            chars[pos] -= params[2];
                            pos++;
                            ShuffleCipherState.index = pos;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        @Override
        public final String getAdapterName() {
            int step = branchSeed + 83;
            branchState = step % 128;
            int parity = step % 2;
            String name = decodeCustom("", false, new int[]{}).intern();
            int nextStep = branchState + 49;
            branchSeed = nextStep % 128;
            // An even nextStep maps to 53 and throws; an odd one maps to 65 and returns the name.
            if ((nextStep % 2 == 0 ? 53 : 65) != 53) {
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
            // Returns MIntegralSDK.class when the new branchState + 5 is odd; an even sum maps to
            // 66 and throws. For example, branchSeed 1 gives step 22 and state 22, and nextStep 27
            // is odd, so the class is returned.
            int step = branchSeed + 21;
            int state = branchState = step % 128;
            int parity = step % 2;
            Class<MIntegralSDK> sdkClass = MIntegralSDK.class;
            int nextStep = state + 5;
            branchSeed = nextStep % 128;
            if ((nextStep % 2 == 0 ? 66 : 17) != 66) {
                return sdkClass;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final BaseBridge createAdapter() {
            // The adapter is built first, which steps getAdapterName's counters. It is returned
            // when branchSeed + 33 is even, which maps to 47; an odd sum maps to 43 and throws.
            MBridgeAdapters.MIntegralAdapter adapter = new MBridgeAdapters.MIntegralAdapter(getAdapterName());
            int step = branchSeed + 33;
            branchState = step % 128;
            if ((step % 2 != 0 ? 43 : 47) == 47) {
                return adapter;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getSdkName() {
            int step = branchState + 75;
            branchSeed = step % 128;
            // Both branches pass the same arguments, so the parity of step only changes which call
            // runs, not the name.
            String name = ((step % 2 == 0 ? 0 : 1) != 0
                    ? decodeCustom("",
                    false, new int[]{})
                    : decodeCustom("",
                    false, new int[]{})).intern();
            // This overwrites the branchSeed written above, so only the value from branchState +
            // 57 remains.
            int nextStep = branchState + 57;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            return name;
        }

        /**
         * Erasure makes the cast to T a no-op, so a checked Throwable leaves without a throws
         * clause. The RuntimeException return type lets callers write throw before the call, so
         * the compiler sees the branch end.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
