/*
 * Static bridge entry points that take positional arguments from a List<Object> through getArg and
 * pass them on to ReceiverManager, Clock and VideoViewHelper. The register and unregister calls
 * first turn the Context into a ReceiverManager handle with forContext, the same lookup that
 * getContextInfo returns. Methods that act only for their side effect return null, so every
 * list-taking method keeps the same Object-returning shape.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class ReceiverBridgeFunctions extends BaseBridge {
    public static Object getContextInfo(List<Object> list) {
        Context ctx = getArg(list, 0, Context.class);
        return ReceiverManager.forContext(ctx);
    }

    public static Object registerReceiver(List<Object> list) {
        Context ctx = getArg(list, 0, Context.class);
        BroadcastReceiver receiver = getArg(list, 1, BroadcastReceiver.class);
        IntentFilter filter = getArg(list, 2, IntentFilter.class);

        // The handle from forContext is built again from the context on each call, so registering
        // and unregistering with the same Context go through the same lookup.
        ReceiverManager.register(ReceiverManager.forContext(ctx), receiver, filter);

        return null;
    }

    public static Object unregisterReceiver(List<Object> list) {
        Context ctx = getArg(list, 0, Context.class);
        BroadcastReceiver receiver = getArg(list, 1, BroadcastReceiver.class);

        ReceiverManager.unregister(ReceiverManager.forContext(ctx), receiver);

        return null;
    }

    /**
     * Unlike its neighbours this takes no argument list and returns a primitive long straight from
     * Clock.uptime().
     */
    public static long getUptime() {
        return Clock.uptime();
    }

    public static Object getVideoViewPlayer(List<Object> list) {
        VideoView videoView = getArg(list, 0, VideoView.class);

        return VideoViewHelper.getMediaPlayer(videoView);
    }

    /**
     * Reads the public first field of a platform Pair at index 0; getPairSecond mirrors it for
     * second.
     */
    public static Object getPairFirst(List<Object> list) {
        Pair<?, ?> pair = getArg(list, 0, Pair.class);
        return pair.first;
    }

    public static Object getPairSecond(List<Object> list) {
        Pair<?, ?> pair = getArg(list, 0, Pair.class);
        return pair.second;
    }
}
