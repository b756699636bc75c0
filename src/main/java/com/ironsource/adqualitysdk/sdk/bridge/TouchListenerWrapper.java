/*
 * Passes each touch event on a view to a TouchCallback first and then to the wrapped touch
 * listener. onTouch calls the callback and ignores its boolean result. Any Throwable from the
 * callback is reported to ErrorReporter. The event then goes on to the listener from ListenerBase.
 * When no listener is set, onTouch returns false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchListenerWrapper extends ListenerBase<View.OnTouchListener> implements View.OnTouchListener {
    public interface TouchCallback {
        boolean handleTouch(TouchListenerWrapper touchListener, View view, MotionEvent motionEvent);
    }

    
    /**
     * Sees every touch before the wrapped listener, but has no say in whether the event is
     * consumed.
     */
    private TouchCallback callback;
    private static int counter;
    private static int tick;
    private static long xorKey;

    // Decodes an obfuscated string constant by xor with a position-dependent key.
    private static String decodeString(String in, int key) {
        char[] data = in != null ? in.toCharArray() : null;
        // Key and loop index sit in shared XorKeyState, so the lock serialises decodes across
        // threads.
        synchronized (XorKeyState.lock) {
            XorKeyState.key = key;
            char[] result = new char[data.length];
            XorKeyState.index = 0;
            while (XorKeyState.index < data.length) {
                // Character i is xored with key times i and with xorKey, so index 0 uses xorKey
                // alone.
                result[XorKeyState.index] = (char) (data[XorKeyState.index] ^ (((XorKeyState.key * XorKeyState.index)) ^ xorKey));
                XorKeyState.index++;
            }
            return new String(result);
        }
    }

    public TouchListenerWrapper(View.OnTouchListener listener, TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        counter = (tick + 109) % 128;
        int parity = counter % 2 != 0 ? 1 : 0;
        try {
            if (parity != 1) {
                // The boolean the callback returns is dropped; only the wrapped listener's answer
                // reaches the view.
                this.callback.handleTouch(this, view, event);
            } else {
                this.callback.handleTouch(this, view, event);
                throw null;
            }
        } catch (Throwable e) {
            // Millisecond timeouts are far below 65536, so shifting right by 16 gives 0 and the
            // keys are 5471 and 23917.
            ErrorReporter.report(decodeString("", (5471 - (ViewConfiguration.getJumpTapTimeout() >> 16)) ).intern(), decodeString("", (23917 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern(), e, false);
        }
        if (getListener() != null) {
            tick = (counter + 59) % 128;
            if (tick % 2 != 0) {
                return getListener().onTouch(view, event);
            }
            getListener().onTouch(view, event);
            throw null;
        }
        tick = (counter + 71) % 128;
        // Without a wrapped listener the event is reported as not consumed, so the view's own
        // touch handling still runs.
        return false;
    }

    static {
        tick = 1;
        counter = 0;
        xorKey = -3594642600123577954L;
    }
}
