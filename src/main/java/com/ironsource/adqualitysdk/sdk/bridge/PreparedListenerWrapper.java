/*
 * Wraps a media player prepared listener: onPrepared hands the event to a PreparedCallback,
 * catches anything it throws and reports it through ErrorReporter with two strings from decipher,
 * then forwards to the wrapped listener if there is one. decipher starts from
 * PrefixXorState.transform and keeps its loop position in shared static fields of PrefixXorState,
 * guarded by its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * The PreparedListenerWrapper class wraps a MediaPlayer.OnPreparedListener
 */
public final class PreparedListenerWrapper extends ListenerBase<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private static long seed = 8112596109064534292L;
    private static int counterB = 1;
    private static int counterA;
    private PreparedCallback callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // Decodes an obfuscated string; the first four chars of the transformed data act as the key
    private static String decipher(String str, int i2) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (PrefixXorState.lock) {
            char[] transform = PrefixXorState.transform(seed, charArray, i2);
            PrefixXorState.step = 4;
            while (true) {
                int step = PrefixXorState.step;
                if (step >= transform.length) {
                    return new String(transform, 4, transform.length - 4);
                }
                // Chars 0 to 3 are never rewritten, so every later char is XORed with the same
                // four chars; position 6, for example, uses transform[2] and 2 * seed.
                step -= 4;
                PrefixXorState.temp = step;
                int current = PrefixXorState.step;
                // The long result is cast to int and then to char, keeping only its low 16 bits.
                transform[current] = (char) (int) (transform[current] ^ transform[current % 4] ^ PrefixXorState.temp * seed);
                PrefixXorState.step++;
            }
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = counterB + 3;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3 = i1 != 0 ? 1 : 0;
        try {
            if (i3 != 0) {
                callback.handlePrepared(this, mediaPlayer);
                throw null;
            }
            callback.handlePrepared(this, mediaPlayer);
        } catch (Throwable th) {
            String s = decipher("", ExpandableListView.getPackedPositionGroup(0L)).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The second argument is 1 minus the sign of the zoom controls timeout: 0 when it is
            // positive, 1 when it is zero.
            ErrorReporter.report(s, decipher("", 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), th, false);
        }
        // i2 is 0 here, so the test is true exactly when a listener is wrapped.
        if ((getListener() != null ? 1 : i2) == 1) {
            int i4 = counterA + 33;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            getListener().onPrepared(mediaPlayer);
        }
        int i4 = counterB + 39;
        counterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The {@code PreparedCallback} interface receives prepared events from the wrapped player.
     */
    public interface PreparedCallback {
        void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }
}
