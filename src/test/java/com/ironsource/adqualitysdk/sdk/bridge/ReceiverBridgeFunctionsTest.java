/*
 * Checks ReceiverBridgeFunctions, whose functions take their arguments as one list in a fixed
 * order. It covers registering and unregistering a broadcast receiver, reading the uptime clock,
 * taking the MediaPlayer out of a VideoView, and splitting an Android Pair into its halves.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Pair;
import android.widget.VideoView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReceiverBridgeFunctionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void registeredReceiverGetsBroadcastsUntilUnregistered() {
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        // The arguments go in this order: context, receiver, filter; the filter matches only the
        // test.PING action.
        ReceiverBridgeFunctions.registerReceiver(Arrays.asList(context, receiver, new IntentFilter("test.PING")));
        context.sendBroadcast(new Intent("test.PING"));
        // The broadcast is delivered through the main looper, so idling it runs onReceive before
        // the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("test.PING"), received);

        // After unregistering, a second broadcast must not arrive, so the count stays at one.
        ReceiverBridgeFunctions.unregisterReceiver(Arrays.asList(context, receiver));
        context.sendBroadcast(new Intent("test.PING"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
    }

    @Test
    public void uptimeVideoPlayerAndPairHalves() throws Exception {
        long before = SystemClock.uptimeMillis();
        // Uptime does not run backwards, so the result must be at least the reading taken first.
        assertTrue(ReceiverBridgeFunctions.getUptime() >= before);

        VideoView view = new VideoView(context);
        // A new VideoView holds no player, so the function gives null.
        assertNull(ReceiverBridgeFunctions.getVideoViewPlayer(Collections.singletonList(view)));
        MediaPlayer player = new MediaPlayer();
        // Puts the player into VideoView's private mMediaPlayer field by reflection; the function
        // must then return that exact object.
        Field field = VideoView.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        field.set(view, player);
        assertSame(player, ReceiverBridgeFunctions.getVideoViewPlayer(Collections.singletonList(view)));

        // The Pair is passed as the list's only element; both halves come back as stored, the
        // second boxed as Integer 2.
        List<Object> pair = Collections.singletonList(Pair.create("first", 2));
        assertEquals("first", ReceiverBridgeFunctions.getPairFirst(pair));
        assertEquals(2, ReceiverBridgeFunctions.getPairSecond(pair));
    }
}
