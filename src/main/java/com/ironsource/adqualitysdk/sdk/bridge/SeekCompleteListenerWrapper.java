/*
 * Passes each completed MediaPlayer seek to a SeekCallback first and then to the wrapped
 * seek-complete listener. onSeekComplete gives the callback this wrapper and the player. Any
 * Throwable from the callback is reported through ErrorReporter and not propagated. The event then
 * goes on to the listener from ListenerBase, if one is set. The report arguments come from
 * decodeChars, which reads slices of the static decodeTable under the shared DecodeState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;

public final class SeekCompleteListenerWrapper extends ListenerBase<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    public interface SeekCallback {
        void handleSeekComplete(SeekCompleteListenerWrapper seekListener, MediaPlayer mediaPlayer);
    }

    
    /**
     * Notified before the wrapped listener on every completed seek.
     */
    private SeekCallback callback;
    private static char[] decodeTable;
    private static long xorKey;
    private static int tick;
    private static int counter;

    // Decodes a slice of the obfuscated character table.
    private static String decodeChars(char seed, int length, int offset) {
        // The index is shared DecodeState rather than a local, so decodes must not interleave.
        synchronized (DecodeState.lock) {
            char[] out = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Output character i combines table entry offset+i, i times xorKey, and seed; the
                // char cast keeps only the low 16 bits of the long result. At i = 0 it is just the
                // table entry xored with seed.
                out[DecodeState.index] = (char) (decodeTable[offset + DecodeState.index] ^ ((DecodeState.index * xorKey)) ^ seed);
                DecodeState.index++;
            }
            return new String(out);
        }
    }

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            // A callback failure is caught below, so the wrapped listener still receives the seek
            // event.
            this.callback.handleSeekComplete(this, mediaPlayer);
            tick = (counter + 13) % 128;
        } catch (Throwable e) {
            float length = PointF.length(0.0f, 0.0f);
            // The first slice uses fixed platform results: PointF.length(0,0) is 0, so the sign
            // term adds 0 and seed is 46390; getMirror('0') returns '0' (48), so length is 31;
            // makeMeasureSpec(0,0) gives offset 0.
            ErrorReporter.report(decodeChars((char) ((length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 46390), AndroidCharacter.getMirror('0') - 17, View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), decodeChars((char) (39498 - TextUtils.indexOf("", '0', 0)), TextUtils.indexOf("", "", 0) + 35, 31 - TextUtils.getCapsMode("", 0, 0)).intern()     , e, false);
        }
        // The event is forwarded only when a listener was wrapped.
        if (getListener() != null) {
            counter = (tick + 7) % 128;
            if (counter % 2 == 0) {
                getListener().onSeekComplete(mediaPlayer);
                throw null;
            }
            getListener().onSeekComplete(mediaPlayer);
            tick = (counter + 43) % 128;
        }
        tick = (counter + 119) % 128;
        if (!((tick % 2) != 0)) {
            return;
        }
        throw null;
    }

    static {
        tick = 0;
        decodeTable = new char[0];
        counter = 1;
        xorKey = 789044889205992299L;
    }
}
