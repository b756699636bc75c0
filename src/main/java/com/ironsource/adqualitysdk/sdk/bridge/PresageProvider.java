/*
 * Gives adapter and SDK details for Presage and, in the nested OguryProvider, for Ogury. Both
 * classes build their names on each call and intern them, and each createAdapter wraps its adapter
 * name in a bridge. decryptInts runs 16 Feistel-style rounds over 32-bit halves, using an 18-entry
 * copy of subkeys that BlowfishState.schedule is applied to before and after each block.
 * decryptText runs 16 rounds over char pairs with four fixed char keys. Both keep only the
 * requested number of leading chars and lock a shared state class, because their loop counters are
 * statics.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryReward;

import io.presage.Presage;

public final class PresageProvider extends NetworkInfo {

    // Subkeys for decryptInts
    private static int[] subkeys = {};

    private static int counter = 1;
    private static int cursor;

    @Override
    public final String getAdapterName() {
        int i = cursor + 89;
        counter = i % 128;
        // View.combineMeasuredStates returns its two arguments ORed together, so both branches
        // pass a length of 5: 5 / 1 in one and 0 + 5 in the other.
        return (i % 2 == 0 ? decryptInts(new int[]{}, 5 / View.combineMeasuredStates(1, 1)) : decryptInts(new int[]{}, View.combineMeasuredStates(0, 0) + 5))
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = cursor + 5;
        counter = i % 128;
        if (i % 2 != 0) {
            return Presage.class;
        }
        Class cls = Presage.class;
        int i2 = 79 / 0;
        return cls;
    }

    @Override
    public final BaseBridge createAdapter() {
        PresageAdapter presageAdapter = new PresageAdapter(getAdapterName());
        int i = cursor + 19;
        counter = i % 128;
        return presageAdapter;
    }

    @Override
    public final String getSdkName() {
        int i = counter + 1;
        cursor = i % 128;
        String string = (i % 2 != 0 ? decryptInts(new int[]{}, ExpandableListView.getPackedPositionChild(0) * 121)
                : decryptInts(new int[]{}, 17 - ExpandableListView.getPackedPositionChild(0))).intern();
        int i2 = cursor + 119;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            return string;
        }
        int i3 = 68 / 0;
        return string;
    }

    // Decodes an obfuscated literal packed as ints, one 64-bit block at a time
    private static String decryptInts(int[] iArr, int i) {
        synchronized (BlowfishState.lock) {
            // Scratch block of four chars, holding the high and low 16-bit halves of two ints.
            char[] chars = new char[2 << 1];
            // Two output chars are produced for each input int.
            char[] chars2 = new char[iArr.length << 1];
            // Works on a copy, so whatever schedule does to the array leaves the static subkeys
            // untouched. The copy needs at least 18 entries, since indices 0 to 17 are read.
            int[] tempIntArray = (int[]) subkeys.clone();
            BlowfishState.index = 0;
            // Ints are consumed in pairs, so iArr must have an even length.
            while (BlowfishState.index < iArr.length) {
                chars[0] = (char) (iArr[BlowfishState.index] >> 16);
                chars[1] = (char) iArr[BlowfishState.index];
                chars[2] = (char) (iArr[BlowfishState.index + 1] >> 16);
                chars[3] = (char) iArr[BlowfishState.index + 1];
                // Rebuilding each half from its two chars gives back the original int bit for bit,
                // because the low char adds as an unsigned 0 to 65535.
                BlowfishState.left = chars[0] << 16;
                BlowfishState.left += chars[1];
                BlowfishState.right = chars[2] << 16;
                BlowfishState.right += chars[3];
                BlowfishState.schedule(tempIntArray);
                // Each round XORs left with subkey i2, mixes it into right, and the three XORs
                // then swap the two halves.
                for (int i2 = 0; i2 < 16; i2++) {
                    BlowfishState.left ^= tempIntArray[i2];
                    BlowfishState.right = BlowfishState.mix(BlowfishState.left) ^ BlowfishState.right;
                    BlowfishState.left = BlowfishState.left ^ BlowfishState.right;
                    BlowfishState.right = BlowfishState.left ^ BlowfishState.right;
                    BlowfishState.left = BlowfishState.left ^ BlowfishState.right;
                }
                // Undoes the last round's swap, then XORs right with subkey 16 and left with
                // subkey 17.
                BlowfishState.left = BlowfishState.left ^ BlowfishState.right;
                BlowfishState.right = BlowfishState.left ^ BlowfishState.right;
                BlowfishState.left = BlowfishState.left ^ BlowfishState.right;
                BlowfishState.right = BlowfishState.right ^ tempIntArray[16];
                BlowfishState.left = BlowfishState.left ^ tempIntArray[17];
                chars[0] = (char) (BlowfishState.left >>> 16);
                chars[1] = (char) BlowfishState.left;
                chars[2] = (char) (BlowfishState.right >>> 16);
                chars[3] = (char) BlowfishState.right;
                BlowfishState.schedule(tempIntArray);
                // The block read from ints index and index+1 fills output chars 2*index to
                // 2*index+3; for example, index 2 writes chars 4 to 7.
                chars2[BlowfishState.index << 1] = chars[0];
                chars2[(BlowfishState.index << 1) + 1] = chars[1];
                chars2[(BlowfishState.index << 1) + 2] = chars[2];
                chars2[(BlowfishState.index << 1) + 3] = chars[3];
                BlowfishState.index += 2;
            }
            // Keeps the first i chars, so i must not exceed twice iArr.length.
            return new String(chars2, 0, i);
        }
    }

    public static final class OguryProvider extends NetworkInfo {

        // Key A for decryptText
        private static char keyA = '\u8bc6';

        // Key B for decryptText
        private static char keyB = '\ud96b';

        // Key C for decryptText
        private static char keyC = '\ub716';

        // Key D for decryptText
        private static char keyD = '\u25be';

        private static int counter = 1;
        private static int cursor;

        // Decodes an obfuscated literal two chars at a time in 16 rounds
        private static String decryptText(String str, int i) {
            char[] chars = (char[]) (str != null ? str.toCharArray() : str);
            // index is a shared static of KeyedTeaState, so the pair loop must hold its lock.
            synchronized (KeyedTeaState.lock) {
                char[] chars2 = new char[chars.length];
                KeyedTeaState.index = 0;
                char[] blockBuffer = new char[2];
                // Chars are read in pairs, so the input length must be even.
                while (KeyedTeaState.index < chars.length) {
                    blockBuffer[0] = chars[KeyedTeaState.index];
                    blockBuffer[1] = chars[KeyedTeaState.index + 1];
                    // The round constant starts at 58224 and drops by 40503 each round, giving
                    // 17721 and then -22782. Only its low 16 bits affect the char-cast results.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // The second char is updated first, and the first char's update then uses
                        // that new value; swapping these two lines changes the output.
                        blockBuffer[1] = (char) (blockBuffer[1] - (((blockBuffer[0] + sum) ^ ((blockBuffer[0] << 4) + keyA)) ^ ((blockBuffer[0] >>> 5) + keyD)));
                        blockBuffer[0] = (char) (blockBuffer[0] - (((blockBuffer[1] + sum) ^ ((blockBuffer[1] << 4) + keyB)) ^ ((blockBuffer[1] >>> 5) + keyC)));
                        sum -= 40503;
                    }
                    chars2[KeyedTeaState.index] = blockBuffer[0];
                    chars2[KeyedTeaState.index + 1] = blockBuffer[1];
                    KeyedTeaState.index += 2;
                }
                // Only the first i chars are returned.
                return new String(chars2, 0, i);
            }
        }

        @Override
        public final String getAdapterName() {
            int i = counter + 73;
            cursor = i % 128;
            // For a tap timeout below 65536 the shift gives 0, so the length is 5.
            String string = decryptText("", 5 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
            int i2 = cursor + 15;
            counter = i2 % 128;
            return string;
        }

        @Override
        public final Class getSdkClass() {
            int i = counter + 99;
            cursor = i % 128;
            int i2 = counter + 115;
            cursor = i2 % 128;
            if (i2 % 2 == 0) {
                return OguryReward.class;
            }
            throw null;
        }

        @Override
        public final BaseBridge createAdapter() {
            OguryBridge oguryBridge = new OguryBridge(getAdapterName());
            int i = counter + 87;
            cursor = i % 128;
            if (i % 2 == 0) {
                return oguryBridge;
            }
            int i2 = 32 / 0;
            return oguryBridge;
        }

        @Override
        public final String getSdkName() {
            int i;
            int i2 = cursor + 113;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                i = ViewConfiguration.getLongPressTimeout() * 43 * 21;
            } else {
                // For a long-press timeout below 65536 this branch gives a length of 24.
                i = 24 - (ViewConfiguration.getLongPressTimeout() >> 16);
            }
            return decryptText("", i).intern();
        }
    }
}
