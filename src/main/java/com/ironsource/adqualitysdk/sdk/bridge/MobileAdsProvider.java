/*
 * Describes the Yandex ads network to the bridge layer: it returns the MobileAds class, creates a
 * YandexAdapter named by getAdapterName, and builds names at run time through decodeString. Each
 * public method advances the static counter and index modulo 128, and the parity of that value
 * selects the multiplier a decoder call gets. decodeString keeps the multiplier and loop position
 * in XorKeyState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.yandex.mobile.ads.common.MobileAds;

public final class MobileAdsProvider extends NetworkInfo {
    private static int index;
    private static long key = -5554146638539099596L;
    private static int counter = 1;

    @Override
    public final String getAdapterName() {
        int i = counter + 43;
        index = i % 128;
        // TextUtils.indexOf on an empty string returns -1. The odd branch therefore passes 22767 %
        // -1 = 0, and the even branch passes 31392 + 1 = 31393.
        String intern = (i % 2 != 0 ? decodeString("", 22767 % TextUtils.indexOf("", 'n')) : decodeString("", 31392 - TextUtils.indexOf("", '0'))).intern();
        int i2 = index + 27;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            return intern;
        }
        Object obj = null;
        obj.hashCode();
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = counter + 1;
        int i2 = i % 128;
        index = i2;
        if (i % 2 == 0) {
            Class cls = MobileAds.class;
            i2 += 65;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                int b = 15 / 0;
            }
            return cls;
        }
        MobileAds mobileAds = null;
        mobileAds.hashCode();
        return MobileAds.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        YandexAdapter yandexAdapter = new YandexAdapter(getAdapterName());
        int i = counter + 45;
        index = i % 128;
        if (i % 2 == 0) {
            return yandexAdapter;
        }
        Object obj = null;
        obj.hashCode();
        return yandexAdapter;
    }

    @Override
    public final String getSdkName() {
        int multiplier;
        int i = index + 73;
        counter = i % 128;
        if (i % 2 == 0) {
            // For any fade duration below 65536, the shift in the odd branch gives 0, leaving
            // 6947. The even branch instead scales the duration.
            multiplier = ViewConfiguration.getScrollBarFadeDuration() / 112 * 918;
        } else {
            multiplier = 6947 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        }
        String intern = decodeString("", multiplier).intern();
        int i2 = counter + 93;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            return intern;
        }
        Object obj = null;
        obj.hashCode();
        return intern;
    }

    // XORs each char with a position-scaled multiplier and the static key.
    private static String decodeString(String str, int i) {
        char[] charArray;
        // A null str leaves charArray null, and the length read below then throws
        // NullPointerException.
        if (str == null) {
            charArray = (char[]) null;
        } else {
            charArray = str.toCharArray();
        }
        synchronized (XorKeyState.lock) {
            // The multiplier goes into shared state so that char i is XORed with the low 16 bits
            // of (multiplier * i) ^ key. At i = 0 that mask is just key's low 16 bits.
            XorKeyState.key = i;
            char[] cArr = new char[charArray.length];
            XorKeyState.index = 0;
            while (XorKeyState.index < charArray.length) {
                cArr[XorKeyState.index] = (char) (charArray[XorKeyState.index] ^ ((XorKeyState.key * XorKeyState.index) ^ key));
                XorKeyState.index++;
            }
            return new String(cArr);
        }
    }
}
