/*
 * A bridge with no class resolution and no handlers that always reports itself enabled and returns
 * a version string decoded from a static char table. resolveClass always returns null, and
 * getHandlers returns a new empty map on each call. getSdkVersion builds its decoder arguments
 * from Android calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

public final class IronSourceAdapter extends BaseBridge {
    private static char[] encodedChars = {};
    private static long keyLong = -2157842704576206007L;

    public IronSourceAdapter(String adapterName) {
        super(adapterName);
    }

    @Override
    final Class resolveClass(String name) {
        return null;
    }

    @Override
    final Map<String, BaseBridge.BridgeFunction> getHandlers() {
        return new HashMap<>();
    }

    @Override
    public final String getSdkVersion() {
        char c = (char) (36169 - MotionEvent.axisFromString(""));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The thread-time ladder gives -1, 0 or 1, so the length is 9, 8 or 7; a non-negative time
        // gives 7.
        int length = 8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        return decryptString(c, length, TextUtils.getTrimmedLength("")).intern();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Reads b chars of encodedChars starting at offset n. Each char is XORed with its position
     * times keyLong and with c, then cut to 16 bits. The lock keeps the shared
     * DecodeState.position counter to one thread at a time.
     */
    private static String decryptString(char c, int b, int n) {
        synchronized (DecodeState.lock) {
            char[] a = new char[b];
            DecodeState.position = 0;
            while (DecodeState.position < b) {
                int position = DecodeState.position;
                a[position] = (char) (int) (encodedChars[n + position] ^ position * keyLong ^ c);
                DecodeState.position = position + 1;
            }
            return new String(a);
        }
    }
}
