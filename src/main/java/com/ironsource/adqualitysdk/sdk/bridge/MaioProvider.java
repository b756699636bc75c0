/*
 * Gives the Maio network's adapter name, its SDK class MaioAds and its SDK name, and createAdapter
 * wraps the adapter name in a MaioAdapter. The names come from decryptString, which first runs
 * XorCipherState.transform with decryptKey and then XORs each char past a four-char header. The
 * fields sequence and tempState are rewritten by the getters, so the branch each getter takes
 * depends on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

import jp.maio.sdk.android.MaioAds;

public final class MaioProvider extends NetworkInfo {

    private static int sequence = 1;

    // Key for decryptString
    private static long decryptKey = 1718531341791055039L;

    @SuppressWarnings("unused") private static int tempState;

    @Override
    public final String getAdapterName() {
        // On the first call sequence is 1, so the later check sees 1 + 53 = 54, which is even, and
        // returns. tempState becomes 54, which leads createAdapter to compute 54 + 25 = 79.
        int i = sequence + 77;
        tempState = i % 128;
        String string =
                decryptString("", -TextUtils.indexOf("", '0'))
                        .intern();
        int i2 = sequence + 53;
        tempState = i2 % 128;
        if (i2 % 2 == 0)
            return string;
        throw null;
    }

    @Override
    public final Class getSdkClass() {
        int i = sequence + 123;
        tempState = i % 128;
        if (i % 2 == 0) {
            int i2 = sequence + 39;
            tempState = i2 % 128;
            return MaioAds.class;
        }
        throw null;
    }

    @Override
    public final BaseBridge createAdapter() {
        MaioAdapter maioAdapter = new MaioAdapter(getAdapterName());
        int i = tempState + 25;
        sequence = i % 128;
        if (i % 2 != 0) {
            return maioAdapter;
        }
        int i2 = 52 / 0;
        return maioAdapter;
    }

    @Override
    public final String getSdkName() {
        int i = tempState + 39;
        sequence = i % 128;
        int i2 = 88;
        if (i % 2 == 0) {
            i2 = 73;
        }
        return decryptString("", i2 != 73 ? View.resolveSizeAndState(0, 0, 0) + 1 : 1 >> View.resolveSizeAndState(1, 0, 1)).intern();
    }

    // Decodes an obfuscated literal; the first four chars of the transformed buffer are a header
    private static String decryptString(String str, int offsetValue) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // cursor and index are shared static fields of XorCipherState, so decoding must hold its
        // lock.
        synchronized (XorCipherState.lock) {

            char[] chars2 = XorCipherState.transform(decryptKey, chars, offsetValue);
            // The first four chars act as a rolling key. The char at cursor is XORed with header
            // char cursor % 4 and with (cursor - 4) * decryptKey; for example, cursor 6 uses
            // header char 2 and 2 * decryptKey.
            XorCipherState.cursor = 4;
            while (XorCipherState.cursor < chars2.length) {
                XorCipherState.index = XorCipherState.cursor - 4;
                int selfIndex = XorCipherState.cursor;
                // The long XOR result is cast to char, so only its low 16 bits are kept.
                chars2[selfIndex] = (char) (chars2[selfIndex] ^ chars2[XorCipherState.cursor % 4] ^ XorCipherState.index * decryptKey);
                XorCipherState.cursor++;
            }
            // The header is dropped, so the transformed buffer must hold at least four chars.
            return new String(chars2, 4, chars2.length - 4);
        }
    }
}
