package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;

// Puts a wrapper in place of a view's or a media player's listener, so that the library's callback and the listener
// already set both run. Neither class has a getter for its listeners: they are read from Android's private fields.
final class ListenerBinder {
    private ListenerBinder() {
    }

    static View.OnTouchListener getTouchListener(View view) {
        return readListenerInfo(view, "mOnTouchListener");
    }

    static View.OnClickListener getClickListener(View view) {
        return readListenerInfo(view, "mOnClickListener");
    }

    static void bindTouchCallback(View view, TouchListenerWrapper.TouchCallback callback) {
        view.setOnTouchListener(new TouchListenerWrapper(getTouchListener(view), callback));
    }

    static void bindClickCallback(View view, ClickListenerWrapper.ClickCallback callback) {
        view.setOnClickListener(new ClickListenerWrapper(getClickListener(view), callback));
    }

    static void bindInfoListener(MediaPlayer player, InfoListenerWrapper.OnInfoCallback callback) {
        player.setOnInfoListener(new InfoListenerWrapper(playerListener(player, "mOnInfoListener"), callback));
    }

    static void bindPlayerEventListener(MediaPlayer player, SeekCompleteListenerWrapper.SeekCallback callback) {
        player.setOnSeekCompleteListener(new SeekCompleteListenerWrapper(playerListener(player, "mOnSeekCompleteListener"), callback));
    }

    static void bindPreparedListener(MediaPlayer player, PreparedListenerWrapper.PreparedCallback callback) {
        player.setOnPreparedListener(new PreparedListenerWrapper(playerListener(player, "mOnPreparedListener"), callback));
    }

    static void bindCompletionListener(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        player.setOnCompletionListener(new CompletionListenerWrapper(playerListener(player, "mOnCompletionListener"), callback));
    }

    private static <T> T playerListener(MediaPlayer player, String name) {
        return readField(MediaPlayer.class, player, name);
    }

    // A listener of the view's ListenerInfo, which the view creates when its first listener is set.
    private static <T> T readListenerInfo(View view, String name) {
        Object info = readField(View.class, view, "mListenerInfo");
        return info == null ? null : readField(info.getClass(), info, name);
    }

    @SuppressWarnings("unchecked")
    private static <T> T readField(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
