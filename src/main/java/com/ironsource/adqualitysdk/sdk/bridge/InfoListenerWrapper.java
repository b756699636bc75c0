/*
 * Wraps a media player info listener: onInfo first passes each event to an OnInfoCallback, then
 * returns the wrapped listener's answer, or false when none is wrapped. Anything the callback
 * throws is caught and reported through ErrorReporter with two strings from methodThatDecodesName,
 * so it never stops forwarding. That decoder reads the static charTable, charShift and both source
 * switches, and keeps its loop position in ReverseTableState under its lock. The callback's
 * boolean result is ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.KeyEvent;

/**
 * The InfoListenerWrapper class wraps a MediaPlayer.OnInfoListener and reports info events to a callback before delegating.
 */
public final class InfoListenerWrapper extends ListenerBase<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int counterA;
    private static int counterB = 1;
    /**
     * useByteSource is checked before useCharSource, so while both are true the char and int
     * arrays are never read.
     */
    private static boolean useCharSource = true;
    private static int charShift = 96;
    private static boolean useByteSource = true;
    private static char[] charTable = {};
    private OnInfoCallback onInfoCallback;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, OnInfoCallback onInfoCallback) {
        super(onInfoListener);
        this.onInfoCallback = onInfoCallback;
    }

    // Decodes an obfuscated string by reverse lookup in the char table
    private static String methodThatDecodesName(String obj, int i, int[] iArr, String obj2) {
        try {
            byte[] bytes = obj2 != null ? obj2.getBytes("") : null;
            char[] charArray = obj != null ? obj.toCharArray() : null;
            String str;
            synchronized (ReverseTableState.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useByteSource) {
                    char[] decoded = new char[ReverseTableState.length = bytes.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        int target = ReverseTableState.index;
                        int last = ReverseTableState.length - 1;
                        int index = ReverseTableState.index;
                        // Java bytes are signed, so source bytes above 127 lower the table index
                        // instead of raising it.
                        decoded[target] = (char) (table[bytes[last - index] + i] - shift);
                        ReverseTableState.index = index + 1;
                    }
                    return new String(decoded);
                }
                if (useCharSource) {
                    char[] decoded = new char[ReverseTableState.length = charArray.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        int target = ReverseTableState.index;
                        int last = ReverseTableState.length - 1;
                        int index = ReverseTableState.index;
                        decoded[target] = (char) (table[charArray[last - index] - i] - shift);
                        ReverseTableState.index = index + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[ReverseTableState.length = iArr.length];
                ReverseTableState.index = 0;
                while (ReverseTableState.index < ReverseTableState.length) {
                    int target = ReverseTableState.index;
                    int last = ReverseTableState.length - 1;
                    int index = ReverseTableState.index;
                    decoded[target] = (char) (table[iArr[last - index] - i] - shift);
                    ReverseTableState.index = index + 1;
                }
                str = new String(decoded);
            }
            return str;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        int i2 = counterA + 85;
        counterB = i2 % 128;
        int i3 = i2 % 2 == 0 ? 1 : 0;
        try {
            if (i3 != 0) {
                onInfoCallback.handleInfo(this, mediaPlayer, what, extra);
                throw null;
            }
            onInfoCallback.handleInfo(this, mediaPlayer, what, extra);
        } catch (Throwable th) {
            ErrorReporter.report(methodThatDecodesName(null, KeyEvent.keyCodeFromString("") + 127, null, "").intern(),
                    methodThatDecodesName(null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null, "").intern(), th, false);
        }
        if ((getListener() != null ? 86 : 27) != 27) {
            // The wrapped listener's return value becomes this method's result.
            return getListener().onInfo(mediaPlayer, what, extra);
        }
        // counterA starts at 0 and is only ever set to an even value, so counterB is odd and
        // counterB + 87 is even; for example counterB 85 gives 172, so this path returns false.
        int i4 = counterB + 87;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The type parameter is erased, so the cast does nothing at run time and the original
     * Throwable is thrown as is, with no checked declaration; the RuntimeException return type
     * only lets callers write throw rethrow(...), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The {@code OnInfoCallback} interface receives info events from the wrapped player.
     */
    public interface OnInfoCallback {
        boolean handleInfo(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
