/*
 * Checks how the click, touch and info listener wrappers combine an app listener with a script
 * callback. The value returned to Android comes from the app listener, and is false when there is
 * none. A script callback that throws does not stop the app listener. A shared log records which
 * callbacks ran, in call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListenerWrapperTest {
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
    private final MediaPlayer player = new MediaPlayer();
    private final List<String> log = new ArrayList<>();

    @Test
    public void theAnswerIsTheAppListenersOrFalseWithoutOne() {
        TouchListenerWrapper.TouchCallback touchYes = (wrapper, v, event) -> true;
        InfoListenerWrapper.OnInfoCallback infoYes = (wrapper, p, what, extra) -> true;
        // The script callback answers true, yet with no app listener the wrapper returns false, so
        // the callback's answer is not what gets returned.
        assertFalse(new TouchListenerWrapper(null, touchYes).onTouch(view, down));
        assertFalse(new TouchListenerWrapper((v, event) -> false, touchYes).onTouch(view, down));
        assertFalse(new InfoListenerWrapper(null, infoYes).onInfo(player, 1, 2));
        assertFalse(new InfoListenerWrapper((p, what, extra) -> false, infoYes).onInfo(player, 1, 2));
        // With no app listener the script callback still runs.
        new ClickListenerWrapper(null, (wrapper, v) -> log.add("script")).onClick(view);
        assertEquals(Arrays.asList("script"), log);
    }

    @Test
    public void aFailingClickOrTouchCallbackStillLetsTheAppListenerRun() {
        // The script callback throws; the exception must not escape onClick or onTouch, and the
        // app listener must still run.
        new ClickListenerWrapper(v -> log.add("click"), (wrapper, v) -> {
            throw new IllegalStateException();
        }).onClick(view);
        new TouchListenerWrapper((v, event) -> log.add("touch"), (wrapper, v, event) -> {
            throw new IllegalStateException();
        }).onTouch(view, down);
        assertEquals(Arrays.asList("click", "touch"), log);
    }
}
