/*
 * Wraps a media player completion listener so each completion is logged, passed to a creative
 * tracker, handed to a CompletionCallback and then forwarded to the wrapped listener if there is
 * one. onCompletion sets this order and calls handleCompletion for the last two steps. Anything
 * the callback throws is caught and given to ErrorReporter with two strings from decipher, so
 * forwarding still happens. decipher keeps its loop position in the shared static
 * TeaPairState.index, guarded by TeaPairState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

/**
 * The CompletionListenerWrapper class wraps a MediaPlayer.OnCompletionListener
 */
public final class CompletionListenerWrapper extends ListenerBase<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private static int counter = 1;
    private static int index;
    /**
     * The four key chars are mixed into every round of decipher, so changing any of them changes
     * every string it returns.
     */
    private static char key3 = '\udaab';
    private static char key1 = '\ue8f3';
    private static char key2 = '\u362a';
    private static char key0 = '\u2746';
    private CompletionCallback callback;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // Deciphers the given chars in two-char blocks (16 rounds) and keeps the first length chars
    private static String decipher(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        // The lock keeps concurrent calls from sharing TeaPairState.index mid-loop, which would
        // make them skip or overwrite each other's blocks.
        synchronized (TeaPairState.lock) {
            char[] result = new char[chars.length];
            TeaPairState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = TeaPairState.index;
                if (position >= chars.length) {
                    return new String(result, 0, length);
                }
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                // sum is an int that starts at 58224 and drops by 40503 after each round, so the
                // second round uses 17721 and the third -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The char casts keep only the low 16 bits, so both halves wrap modulo 65536
                    // instead of going negative.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int target = TeaPairState.index;
                result[target] = block[0];
                result[target + 1] = block[1];
                TeaPairState.index = target + 2;
            }
        }
    }

    public void handleCompletion(MediaPlayer mediaPlayer) {
        try {
            callback.onCompleted(this, mediaPlayer);
        } catch (Throwable th) {
            ErrorReporter.report(decipher("", 29 - KeyEvent.normalizeMetaState(0)).intern(), decipher("", 33 - Color.blue(0)).intern(), th, false);
        }
        // Comparing 81 with 98 is a null check: the wrapped listener is called only when one
        // exists.
        if ((getListener() != null ? 81 : 98) != 98) {
            int i = counter + 55;
            index = i % 128;
            int i1 = i % 2;
            getListener().onCompletion(mediaPlayer);
            int i2 = index + 21;
            counter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The log and the tracker run before handleCompletion, so they see the completion even
        // when there is no callback result or wrapped listener.
        Logger.d("IronSource|SafeDK: Execution> Lcom/ironsource/adqualitysdk/sdk/i/he;->onCompletion(Landroid/media/MediaPlayer;)V");
        CreativeInfoManager.onVideoCompleted("com.supersonicads", mediaPlayer, "media-player");
        handleCompletion(mediaPlayer);
    }

    /**
     * The {@code CompletionCallback} interface is used for playback completion notification
     */
    public interface CompletionCallback {
        void onCompleted(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }
}
