package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.widget.VideoView;
import java.lang.reflect.Field;

// Reaches into a VideoView, which does not show its player.
public final class VideoViewHelper {
    private VideoViewHelper() {
    }

    // The VideoView's MediaPlayer (null until it opens a video, or when it has no such field).
    public static Object getMediaPlayer(VideoView view) {
        Field field = ServiceLocator.getInstance().getReflector().getFieldByType(VideoView.class, MediaPlayer.class);
        if (field == null) {
            return null;
        }
        try {
            return field.get(view);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
