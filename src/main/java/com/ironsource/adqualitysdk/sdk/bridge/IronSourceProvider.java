/*
 * Gives the IronSource network's adapter name, SDK class and SDK name to the NetworkInfo contract,
 * and createAdapter wraps the adapter name in an IronSourceMediationAdapter. Both names are built
 * on each call by decryptChars, which maps character pairs through the static alphabet grid whose
 * width is radix, and the results are interned. Each getter also rewrites the static counter, and
 * the parity of cursor-based sums chooses which branch a getter takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceProvider extends NetworkInfo {

    // Symbol alphabet for decryptChars
    private static char[] alphabet = {};

    // Grid width for decryptChars
    private static char radix = 4;

    private static int counter = 1;
    /**
     * Never assigned in this class, so it keeps its default of 0 and the parity sums are fixed.
     * For example, getAdapterName computes 0 + 123 = 123, which is odd, so it returns the string.
     */
    private static int cursor;

    @Override
    public final String getAdapterName() {
        int i = cursor + 17;
        counter = i % 128;
        // The length term is 10 for any scroll delay below 65536, because the shift by 16 then
        // yields 0. The key is 66 because normalizeMetaState returns 0 for a zero meta state.
        String string = decryptChars(10 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (66 - KeyEvent.normalizeMetaState(0)), "").intern();
        int i2 = cursor + 123;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            return string;
        }
        throw null;
    }

    @Override
    public final Class getSdkClass() {
        int i = cursor + 43;
        counter = i % 128;
        int i2 = i % 2;
        int i3 = cursor + 71;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            return IronSource.class;
        }
        return IronSource.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        IronSourceMediationAdapter ironSourceAdapter2 = new IronSourceMediationAdapter(getAdapterName());
        int i = cursor + 87;
        counter = i % 128;
        if (i % 2 != 0) {
            return ironSourceAdapter2;
        }
        throw null;
    }

    @Override
    public final String getSdkName() {
        int i;
        int i3;
        int i2 = cursor + 77;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            // For any fading edge length below 65536 the shift gives 0, so the length is 38. The
            // same holds for a thread id below 2^22, which makes the key 46.
            i = (ViewConfiguration.getFadingEdgeLength() >> 16) + 38;
            i3 = 46 - (android.os.Process.myTid() >> 22);
        } else {
            i = ViewConfiguration.getFadingEdgeLength() / 67 + 105;
            i3 = 58 - android.os.Process.myTid() * 126;
        }
        String string = decryptChars(i, (byte) i3, "").intern();
        int i5 = cursor + 119;
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            return string;
        }
        throw null;
    }

    // Decodes an obfuscated literal pairwise through the symbol grid
    private static String decryptChars(int inputLength, byte b, String str) {
        char[] chars2;
        // A null input stays null rather than becoming an empty array.
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // The loop position and the row and column fields are shared statics in SymbolCipherState,
        // so the lock keeps concurrent decodes from overwriting each other's working values.
        synchronized (SymbolCipherState.lock) {
            char[] tempKey = alphabet;
            char temp2 = radix;
            char[] outputLength2 = new char[inputLength];
            int tempInputLength = inputLength;
            // With an odd length, the last char is decoded alone by subtracting b, and the pair
            // loop then covers only the even prefix. For length 5, index 4 is handled here and the
            // loop covers pairs (0,1) and (2,3).
            if (tempInputLength % 2 != 0) {
                tempInputLength--;
                outputLength2[tempInputLength] = (char) (chars[tempInputLength] - b);
            }
            if (tempInputLength > 1) {
                SymbolCipherState.pos = 0;
                while (SymbolCipherState.pos < tempInputLength) {
                    SymbolCipherState.c1 = chars[SymbolCipherState.pos];
                    SymbolCipherState.c2 = chars[SymbolCipherState.pos + 1];
                    // A pair of identical chars skips the grid; each char is only shifted down by
                    // b.
                    if (SymbolCipherState.c1 == SymbolCipherState.c2) {
                        outputLength2[SymbolCipherState.pos] = (char) (SymbolCipherState.c1 - b);
                        outputLength2[SymbolCipherState.pos + 1] = (char) (SymbolCipherState.c2 - b);
                    } else {
                        SymbolCipherState.row1 = SymbolCipherState.c1 / temp2;
                        SymbolCipherState.col1 = SymbolCipherState.c1 % temp2;
                        SymbolCipherState.row2 = SymbolCipherState.c2 / temp2;
                        SymbolCipherState.col2 = SymbolCipherState.c2 % temp2;
                        // When both chars share a column, each moves up one row with wraparound:
                        // (row + radix - 1) % radix sends row 0 to row 3 when radix is 4.
                        if (SymbolCipherState.col1 == SymbolCipherState.col2) {
                            SymbolCipherState.row1 = ((SymbolCipherState.row1 + temp2) - 1) % temp2;
                            SymbolCipherState.row2 = ((SymbolCipherState.row2 + temp2) - 1) % temp2;
                            int srcIndex1 = (SymbolCipherState.row1 * temp2) + SymbolCipherState.col1;
                            int srcIndex2 = (SymbolCipherState.row2 * temp2) + SymbolCipherState.col2;
                            outputLength2[SymbolCipherState.pos] = tempKey[srcIndex1];
                            outputLength2[SymbolCipherState.pos + 1] = tempKey[srcIndex2];
                        } else if (SymbolCipherState.row1 == SymbolCipherState.row2) {
                            SymbolCipherState.col1 = ((SymbolCipherState.col1 + temp2) - 1) % temp2;
                            SymbolCipherState.col2 = ((SymbolCipherState.col2 + temp2) - 1) % temp2;
                            int srcIndex1 = (SymbolCipherState.row1 * temp2) + SymbolCipherState.col1;
                            int srcIndex2 = (SymbolCipherState.row2 * temp2) + SymbolCipherState.col2;
                            outputLength2[SymbolCipherState.pos] = tempKey[srcIndex1];
                            outputLength2[SymbolCipherState.pos + 1] = tempKey[srcIndex2];
                        } else {
                            int srcIndex1 = (SymbolCipherState.row1 * temp2) + SymbolCipherState.col2;
                            int srcIndex2 = (SymbolCipherState.row2 * temp2) + SymbolCipherState.col1;
                            outputLength2[SymbolCipherState.pos] = tempKey[srcIndex1];
                            outputLength2[SymbolCipherState.pos + 1] = tempKey[srcIndex2];
                        }
                    }
                    SymbolCipherState.pos += 2;
                }
            }
            chars2 = outputLength2;
        }
        // The result always has exactly inputLength chars.
        return new String(chars2);
    }
}
