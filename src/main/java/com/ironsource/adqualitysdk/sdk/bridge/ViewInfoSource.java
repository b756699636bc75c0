/*
 * Describes the IronSource Ad Quality network itself: both name getters decode a slice of a
 * character table, getSdkClass returns IronSourceAdQuality, and createAdapter wraps the adapter
 * name in a ViewInfoDescriptor. Each name getter takes its key, length and table offset from one
 * of two branches, chosen by the parity of a counter, and builds those values from Android view
 * and input calls. Because tick and tock are advanced on every call, which branch runs depends on
 * the order of calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class ViewInfoSource extends NetworkInfo {
    /**
     * Source characters for decrypt, which reads length entries starting at offset, so offset plus
     * length must not exceed its size.
     */
    private static char[] table = {};
    /**
     * Decoding key, mixed into each character as its position times this value.
     */
    private static long seed = -8808215556371845435L;

    private static int tick = 1;

    private static int tock;

    @Override
    public final String getAdapterName() {
        char key;
        int length;
        int offset;
        int i = tick + 91;
        tock = i % 128;
        // Only the parity of tick plus 91 picks which set of decode arguments is used.
        if (i % 2 == 0) {
            key = (char) (1609 - View.getDefaultSize(0, 0));
            length = 14 - View.resolveSizeAndState(0, 0, 0);
            offset = (ViewConfiguration.getTapTimeout() >> 16) + 51;
        } else {
            key = (char) (9430 % View.getDefaultSize(1, 0));
            length = 71 % View.resolveSizeAndState(1, 0, 0);
            offset = 125 - ViewConfiguration.getTapTimeout() % 7;
        }
        String intern = decrypt(key, length, offset).intern();
        int next = tick + 19;
        tock = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = tock;
        tick = (i + 87) % 128;
        int next = i + 55;
        tick = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        // getAdapterName runs before the counter update here, so its own counter changes come
        // first.
        ViewInfoDescriptor adapter = new ViewInfoDescriptor(getAdapterName());
        int i = tock + 53;
        tick = i % 128;
        return adapter;
    }

    @Override
    public final String getSdkName() {
        char key;
        int length;
        int offset;
        int i = tick + 5;
        tock = i % 128;
        // The parity of tick plus 5 chooses the key, length and offset passed to decrypt.
        if (i % 2 == 0) {
            key = (char) (8390 - KeyEvent.normalizeMetaState(0));
            length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51;
            offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        } else {
            key = (char) (2487 << KeyEvent.normalizeMetaState(0));
            length = ViewConfiguration.getDoubleTapTimeout() * 61 * 127;
            offset = ViewConfiguration.getMinimumFlingVelocity() + 40;
        }
        String intern = decrypt(key, length, offset).intern();
        int next = tock + 47;
        tick = next % 128;
        return intern;
    }

    // XORs a slice of the table with a position-dependent key stream.
    private static String decrypt(char key, int length, int offset) {
        // The lock keeps the shared position field from being reset or advanced by another thread
        // during the loop.
        synchronized (StreamCipherState.lock) {
            char[] output = new char[length];
            StreamCipherState.position = 0;
            while (StreamCipherState.position < length) {
                int position = StreamCipherState.position;
                // Each output character depends only on its own index: at position 3 it is
                // table[offset + 3] XOR 3 times seed XOR key, cut to 16 bits.
                output[position] = (char) (int) (table[offset + position] ^ position * seed ^ key);
                StreamCipherState.position = position + 1;
            }
            // The result has exactly length characters, with no header skipped.
            return new String(output);
        }
    }
}
