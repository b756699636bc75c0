/*
 * Describes one ad network to the bridge layer: it reports the network's SDK class, builds the
 * adapter and SDK name strings at run time from a static character table, and creates the matching
 * adapter. createAdapter calls getAdapterName and passes that name to the new adapter. The public
 * methods step the static index and counter modulo 128 without locking, and the parity of the
 * stepped value picks the argument set a decoder call gets. decodeChars serialises its own work on
 * the DecodeState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsProvider extends NetworkInfo {
    private static int index;
    private static int counter = 1;
    private static char[] table = {};
    private static long key = -3085624791276846153L;

    @Override
    public final String getAdapterName() {
        int i = index + 73;
        counter = i % 128;
        // Each branch fixes a key char, a slice length and a start offset into the table, and the
        // parity of index + 73 picks which triple is used.
        return (i % 2 != 0 ? decodeChars((char) ((KeyEvent.getMaxKeyCode() >> 16) + 3033), 12 - TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getSize(0) + 40) : decodeChars((char) ((KeyEvent.getMaxKeyCode() << 8) + 13892), 82 / TextUtils.getCapsMode("", 1, 1), View.MeasureSpec.getSize(1) * 73)).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = index;
        int i2 = i + 21;
        counter = i2 % 128;
        int i3 = i + 1;
        counter = i3 % 128;
        return AwesomeAds.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        AwesomeAdsAdapter awesomeAdsAdapter = new AwesomeAdsAdapter(getAdapterName());
        int i = counter + 115;
        index = i % 128;
        if (i % 2 == 0) {
            return awesomeAdsAdapter;
        }
        int b = 78 / 0;
        return awesomeAdsAdapter;
    }

    @Override
    public final String getSdkName() {
        int i = counter + 125;
        index = i % 128;
        char offsetAfter = i % 2 != 0 ? (char) (TextUtils.getOffsetAfter("", 1) * 35896) : (char) (TextUtils.getOffsetAfter("", 0) + 35896);
        int red = i % 2 != 0 ? 16 - Color.red(1) : 40 - Color.red(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The sign test turns the packed position into a start offset of -1, 0 or 1.
        return decodeChars(offsetAfter, red, packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1).intern();
    }

    // XORs a slice of the character table with a position-scaled key and the given char.
    private static String decodeChars(char c, int length, int start) {
        // The loop position lives in the shared DecodeState, so the lock keeps two threads from
        // advancing the same index.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Char i of the result is table[start + i] XOR the low 16 bits of i * key XOR c.
                // At i = 0 the middle term is 0, so the first char is table[start] ^ c. start +
                // length must stay within the table, or the read throws
                // ArrayIndexOutOfBoundsException.
                result[DecodeState.index] = (char) (table[start + DecodeState.index] ^ (DecodeState.index * key) ^ c);
                DecodeState.index++;
            }
            return new String(result);
        }
    }
}
