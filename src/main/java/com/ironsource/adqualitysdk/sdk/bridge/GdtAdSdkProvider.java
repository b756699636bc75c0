/*
 * Describes the GDT ad network to the bridge layer: it gives the SDK class, creates the adapter,
 * and builds two names through decodeString from a seed char and an int that each caller passes.
 * createAdapter fetches the adapter name first and hands it to the new adapter. The static counter
 * and index are bumped modulo 128 inside each method without locking. decodeString keeps its loop
 * state in BlockDecodeState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtAdSdkProvider extends NetworkInfo {
    private static int counter;
    private static char seed;
    private static int offset;
    private static int index = 1;
    private static long key = -3638578346156077155L;

    @Override
    public final String getAdapterName() {
        int i = index + 91;
        counter = i % 128;
        String intern = decodeString("", (char) Color.alpha(0), "", 385454758 - (ViewConfiguration.getTapTimeout() >> 16), "").intern();
        int i2 = counter + 23;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            return intern;
        }
        int b = 21 / 0;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = counter;
        int i2 = i + 35;
        index = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 123;
        index = i4 % 128;
        if (i4 % 2 != 0) {
            return GDTAdSdk.class;
        }
        GDTAdSdk gDTAdSdk = null;
        gDTAdSdk.hashCode();
        return GDTAdSdk.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        GdtAdSdkAdapter gdtAdSdkAdapter = new GdtAdSdkAdapter(getAdapterName());
        int i = counter + 47;
        index = i % 128;
        if (i % 2 != 0) {
            return gdtAdSdkAdapter;
        }
        GdtAdSdkAdapter gdtAdSdkAdapter2 = null;
        gdtAdSdkAdapter2.hashCode();
        return gdtAdSdkAdapter2;
    }

    @Override
    public final String getSdkName() {
        int i = index + 111;
        counter = i % 128;
        int i2 = i % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of uptimeMillis (-1, 0 or 1) is added to the seed char, so the key char depends
        // on the clock reading at the call.
        String intern = decodeString("", (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 29022), "", 1739104329 - TextUtils.getOffsetAfter("", 0), "").intern();
        int i3 = index + 67;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    // Runs a four-word keystream over the payload and XORs it with the static keys.
    private static String decodeString(String str, char c, String str2, int i, String str3) {
        char[] cArr;
        char[] cArr2;
        char[] charArray;
        // A null argument becomes a null array, and the later clone or length access then throws
        // NullPointerException.
        if (str3 == null) {
            cArr = (char[]) null;
        } else {
            cArr = str3.toCharArray();
        }
        if (str2 == null) {
            cArr2 = (char[]) null;
        } else {
            cArr2 = str2.toCharArray();
        }
        if (str == null) {
            charArray = (char[]) null;
        } else {
            charArray = str.toCharArray();
        }
        synchronized (BlockDecodeState.lock) {
            // Both state arrays are clones, so the four-word state changes without touching the
            // callers' strings. str and str3 need at least four chars, since slots 0 to 3 are read
            // and written.
            char[] cArr3 = (char[]) charArray.clone();
            char[] cArr4 = (char[]) cArr.clone();
            // The char argument is folded into the first state word, and the int argument, cut to
            // 16 bits, is added to the third key word.
            cArr3[0] = (char) (cArr3[0] ^ c);
            cArr4[2] = (char) (cArr4[2] + ((char) i));
            int length = cArr2.length;
            char[] cArr5 = new char[length];
            BlockDecodeState.index = 0;
            while (BlockDecodeState.index < length) {
                // Each step is multiply-with-carry. State word i%4 times 32718, plus carry word
                // (i+2)%4, gives the output as the remainder mod 65535 and the new carry as the
                // quotient. Both are stored at slot (i+3)%4. Example: a word of 2 and a carry of 5
                // give 65441, so the output is 65441 and the carry is 0.
                char c2 = cArr4[(BlockDecodeState.index + 2) % 4];
                char c3 = (char) ((cArr3[BlockDecodeState.index % 4] * 32718 + c2) % 65535);
                // Keeps the latest keystream char in the shared state.
                BlockDecodeState.lastChar = c3;
                cArr4[(BlockDecodeState.index + 3) % 4] = (char) ((cArr3[(BlockDecodeState.index + 3) % 4] * 32718 + c2) / 65535);
                cArr3[(BlockDecodeState.index + 3) % 4] = c3;
                // The payload char is XORed with the keystream char and the low 16 bits of key,
                // offset and seed.
                cArr5[BlockDecodeState.index] = (char) (c3 ^ cArr2[BlockDecodeState.index] ^ key ^ offset ^ seed);
                BlockDecodeState.index++;
            }
            return new String(cArr5);
        }
    }
}
