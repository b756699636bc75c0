package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonAdInfo extends NetworkInfo {
    @Override
    public final BaseBridge createAdapter() {
        final AmazonAdapter adapter = new AmazonAdapter(getAdapterName());
        counterB = (counter + 25) % 128;
        return adapter;
    }

    private static int counter = 1;
    private static int counterB = 0;

    @Override
    public final Class getSdkClass() {
        final int next = counter + 27;
        counterB = next % 128;
        if(next % 2 != 0) throw new ArithmeticException("/ by zero");
        return DTBAdRequest.class;
    }

    @Override
    public final String getAdapterName() {
        final int next = counter + 29;
        counterB = next % 128;
        return decode("",
                next % 2 != 0 ? 23932 << TextUtils.indexOf("", '\u0005', 1, 0)
                : TextUtils.indexOf("", '0', 0, 0) + 13670).intern();
    }

    @Override
    public final String getSdkName() {
        final int next = counterB + 89;
        counter = next % 128;
        return decode("",
                next % 2 == 0 ? 28551 - (byte) KeyEvent.getModifierMetaStateMask()
                : (byte) KeyEvent.getModifierMetaStateMask() + 11484).intern();
    }

    private static long key = 971099048499108340L;

    // Xors each character with a position-dependent seed and the fixed key
    private static String decode(final String encoded, final int seed) {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized(XorKeyState.lock) {
            XorKeyState.key = seed;
            final char[] buf = new char[chars.length];
            XorKeyState.i = 0;
            while(XorKeyState.i < chars.length) {
                final int pos = XorKeyState.i;
                buf[pos] = (char)(chars[pos] ^ XorKeyState.key * pos ^ key);
                XorKeyState.i++;
            }
            return new String(buf);
        }
    }
}
