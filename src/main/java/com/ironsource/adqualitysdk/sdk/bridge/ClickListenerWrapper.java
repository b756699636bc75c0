/*
 * Passes each click on a view to a ClickCallback first and then to the wrapped click listener.
 * onClick gives the callback this wrapper and the view. Any Throwable from the callback goes to
 * ErrorReporter and is not rethrown. The click then goes on to the listener held by ListenerBase,
 * if one is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.View;

public final class ClickListenerWrapper extends ListenerBase<View.OnClickListener> implements View.OnClickListener {
    public interface ClickCallback {
        void handleClick(ClickListenerWrapper clickListener, View v);
    }

    
    /**
     * Called on every click before the wrapped listener; a null callback throws inside the try, so
     * it is reported like any other callback error.
     */
    private ClickCallback callback;
    private static long xorKey;
    private static int counter;
    private static int ticker;

    // Decodes an obfuscated string constant by xor with a position-dependent key.
    private static String decodeString(String input, int key) {
        char[] chars = input != null ? input.toCharArray() : null;
        // The loop index and key live in the shared XorKeyState, so the lock keeps concurrent
        // decodes from overwriting each other's position.
        synchronized (XorKeyState.lock) {
            XorKeyState.key = key;
            char[] decoded = new char[chars.length];
            XorKeyState.index = 0;
            while (XorKeyState.index < chars.length) {
                // Each character is xored with key times its index, then with xorKey, so at index
                // 0 only xorKey applies.
                decoded[XorKeyState.index] = (char) (chars[XorKeyState.index] ^ (((XorKeyState.key * XorKeyState.index)) ^ xorKey));
                XorKeyState.index++;
            }
            return new String(decoded);
        }
    }

    public ClickListenerWrapper(View.OnClickListener listener, ClickCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        ticker = (counter + 45) % 128;
        try {
            // Catching here means a failing callback never stops the click from reaching the
            // original listener.
            callback.handleClick(this, v);
        } catch (Throwable e) {
            // Linux pids stay below 2^22, so the shift yields 0 and the keys used are 23719 and
            // 65183.
            ErrorReporter.report(decodeString("", (23719 - (Process.myPid() >> 22))).intern(), decodeString("", (Process.myPid() >> 22) + 65183).intern(), e, false);
        }
        // With no wrapped listener, the click ends after the callback.
        if (getListener() != null) {
            ticker = (counter + 121) % 128;
            if (ticker % 2 != 0) {
                getListener().onClick(v);
            }
            else {
                getListener().onClick(v);
                throw null;
            }
        }
    }

    static {
        ticker = 1;
        counter = 0;
        xorKey = -7586403987514378242L;
    }
}
