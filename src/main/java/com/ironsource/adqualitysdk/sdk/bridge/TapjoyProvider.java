/*
 * Gives the Tapjoy network's adapter name, its SDK class Tapjoy and its SDK name, and
 * createAdapter wraps the adapter name in a TapjoyPlacementBridge. decodeText builds each name
 * from a seed char plus running deltas read backwards from byteTable, or from shortTable when
 * byteTable is null. The output length is inputLength + stride, unless that sum is -1, in which
 * case the length itself is read from the table. The fields counter and cursor are rewritten by
 * the getters, and their sums choose each branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.tapjoy.Tapjoy;

public final class TapjoyProvider extends NetworkInfo {

    // Table offset for decodeText
    private static int offset = -306554342;

    // Byte table for decodeText
    private static byte[] byteTable = {};

    // Short table for decodeText, used when byteTable is null
    private static short[] shortTable;

    // Char bias for decodeText
    private static int charOffset = 73033602;

    // Length bias for decodeText
    private static int stride = 109;

    private static int counter = 1;
    private static int cursor;

    @Override
    public final String getAdapterName() {
        int i = counter + 17;
        cursor = i % 128;
        String string =
                decodeText(-103 - (ViewConfiguration.getScrollBarSize() >> 8), (short) (113 - TextUtils.getOffsetBefore("", 0)),
                        TextUtils.getOffsetAfter("", 0) + 306554358, (byte) (-50 - AndroidCharacter.getMirror('0')), -73033486 - View.MeasureSpec.getMode(0)).intern();
        int i2 = cursor + 105;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            return string;
        }
        throw null;
    }

    @Override
    public final Class getSdkClass() {
        // On the first call this gives 0 + 45 = 45, then 45 + 47 = 92, which is even, so
        // Tapjoy.class is returned.
        int i = cursor + 45;
        counter = i % 128;
        int i2 = counter + 47;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            return Tapjoy.class;
        }
        int i3 = 37 / 0;
        return Tapjoy.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        TapjoyPlacementBridge tapjoyPlacementBridge = new TapjoyPlacementBridge(getAdapterName());
        int i = counter + 29;
        cursor = i % 128;
        if (i % 2 == 0) {
            return tapjoyPlacementBridge;
        }
        throw null;
    }

    @Override
    public final String getSdkName() {
        int i = counter + 43;
        cursor = i % 128;
        int i2 = i % 2;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String string = decodeText(-92 - View.getDefaultSize(0, 0), (short) (TextUtils.indexOf("", "", 0, 0) - 10), 306554341 - TextUtils.indexOf("", '0', 0), (byte) (-38 - (globalActionKeyTimeout < 0 ? -1 : globalActionKeyTimeout == 0 ? 0 : 1)), (ViewConfiguration.getPressedStateDuration() >> 16) - 73033503).intern();
        int i3 = counter + 33;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return string;
    }

    // Decodes an obfuscated literal as a running sum of table entries, read backwards
    private static String decodeText(int inputLength, short s, int i, byte b, int i2) {
        String sb;
        // position, key, current, previous and counter are shared statics of ClassDecodeState, so
        // the whole decode holds its lock.
        synchronized (ClassDecodeState.lock) {
            StringBuilder sb2 = new StringBuilder();
            int fullLength = inputLength + stride;
            // -1 means the length itself is stored in the table
            boolean lengthFromTable = fullLength == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    fullLength = (byte) (byteTable[offset + i] + stride);
                } else {
                    fullLength = (short) (shortTable[offset + i] + stride);
                }
            }
            // A length of zero or below yields an empty string.
            if (fullLength > 0) {
                // With a length of 6 not taken from the table, reading starts at i + offset + 4
                // and walks down to i + offset, five entries for the five chars after the seed.
                // With a table length, the +1 skips past the length entry at offset + i.
                ClassDecodeState.position = ((i + fullLength) - 2) + offset + (lengthFromTable ? 1 : 0);
                ClassDecodeState.key = b;
                // The first char comes from i2 + charOffset alone, without reading any table
                // entry.
                ClassDecodeState.current = (char) (i2 + charOffset);
                sb2.append(ClassDecodeState.current);
                ClassDecodeState.previous = ClassDecodeState.current;
                ClassDecodeState.counter = 1;
                while (ClassDecodeState.counter < fullLength) {
                    if (byteTable != null) {
                        // The entry plus s is truncated to a signed byte before being XORed with
                        // key. The sum with previous is cast to char, so it wraps modulo 65536.
                        ClassDecodeState.current = (char) (ClassDecodeState.previous + ((byte) (byteTable[ClassDecodeState.position--] + s) ^ ClassDecodeState.key));
                    } else {
                        ClassDecodeState.current = (char) (ClassDecodeState.previous + ((short) (shortTable[ClassDecodeState.position--] + s) ^ ClassDecodeState.key));
                    }
                    sb2.append(ClassDecodeState.current);
                    ClassDecodeState.previous = ClassDecodeState.current;
                    ClassDecodeState.counter++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }
}
