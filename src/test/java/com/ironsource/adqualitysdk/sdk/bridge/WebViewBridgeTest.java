/*
 * Installs script functions as Android listeners through WebViewBridge and checks the order and
 * arguments of each callback. A new*Listener call turns an Action and an optional extra-argument
 * list into a listener object. A set* call puts a wrapper on the view or player that runs the
 * script first and then the listener the app had set. script() binds each callback's values to p0
 * to p5 and appends them to the shared log, so entries alternate between argument lists and the
 * app listeners' strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Passed into the Session as its function table; the proxy test registers a script here.
     */
    private final Map<String, Action> functions = new HashMap<>();
    private final Session session = new Session(context, "tag", "id", null, new HashMap<>(), functions, null, null);
    private final RuntimeContext scope = new RuntimeContext(null);
    private final WebViewBridge bridge = new WebViewBridge();
    private final List<Object> log = new ArrayList<>();

    // A script function that logs the arguments it gets and answers the given value.
    private Action script(Object answer) {
        // Six names cover the widest callback used here; parameters with no value read null, which
        // is where the trailing nulls in the expected lists come from.
        List<String> params = Arrays.asList("p0", "p1", "p2", "p3", "p4", "p5");
        return new Action("observe", params, new Statement() {
            @Override
            public Result handle(RuntimeContext context, Session session) {
                List<Object> args = new ArrayList<>();
                for (String param : params) {
                    args.add(context.get(param));
                }
                log.add(args);
                // The answer becomes the listener's return value where the callback has one, as
                // onError shows.
                return new Result(answer);
            }
        });
    }

    private static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void clickAndTouchRunTheScriptThenTheAppsListener() {
        View view = new View(context);
        view.setOnClickListener(v -> log.add("app click"));
        view.setOnTouchListener((v, event) -> log.add("app touch"));
        Object onClick = bridge.newClickListener(session, list(script(null), list("extra")), scope);
        bridge.setOnClickListener(list(view, onClick));
        Object onTouch = bridge.newTouchEventListener(session, list(script(false)), scope);
        bridge.setOnTouchEventListener(list(view, onTouch, true));

        assertTrue(view.performClick());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        assertTrue(view.dispatchTouchEvent(down));

        View.OnClickListener clickWrapper = WebViewBridge.getOnClickListener(list(view));
        View.OnTouchListener touchWrapper = WebViewBridge.getOnTouchListener(list(view));
        // p0 is the object new*Listener returned and p1 the wrapper now on the view. Next come the
        // callback's own arguments (the view, the touch event) and last the extras, so "extra"
        // follows the view. Each script entry comes before the app listener's.
        assertEquals(Arrays.asList(
                list(onClick, clickWrapper, view, "extra", null, null), "app click",
                list(onTouch, touchWrapper, view, down, null, null), "app touch"), log);
    }

    @Test
    public void mediaPlayerEventsRunTheScriptThenTheAppsListener() throws Exception {
        MediaPlayer player = new MediaPlayer();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.setDataSource("clip");
        // What MediaPlayer's setters do on a device; Robolectric's shadow keeps the listeners it is given elsewhere.
        ReflectionHelpers.setField(player, "mOnPreparedListener", (MediaPlayer.OnPreparedListener) p -> log.add("app prepared"));
        ReflectionHelpers.setField(player, "mOnCompletionListener", (MediaPlayer.OnCompletionListener) p -> log.add("app completed"));
        ReflectionHelpers.setField(player, "mOnInfoListener", (MediaPlayer.OnInfoListener) (p, what, extra) -> log.add("app info"));
        ReflectionHelpers.setField(player, "mOnSeekCompleteListener", (MediaPlayer.OnSeekCompleteListener) p -> log.add("app seek"));
        bridge.setOnPreparedListener(list(player, bridge.newPreparedListener(session, list(script(null)), scope)));
        bridge.setOnCompletionListener(list(player, bridge.newMediaCompletionListener(session, list(script(null)), scope), true));
        bridge.setMediaPlayerListener(list(player, bridge.newInfoListener(session, list(script(null), list("x")), scope), false));
        bridge.setPlayerEventListener(list(player, bridge.newPlayerEventListener(session, list(script(null)), scope)));

        ShadowMediaPlayer shadow = Shadows.shadowOf(player);
        shadow.invokePreparedListener();
        shadow.invokeCompletionListener();
        shadow.invokeInfoListener(701, 3);
        shadow.invokeSeekCompleteListener();

        // Four events, each logging the script's argument list and then the app's string, give
        // eight entries; the even indices hold script calls with the player as p2.
        assertEquals(8, log.size());
        assertEquals(Arrays.asList("app prepared", "app completed", "app info", "app seek"),
                Arrays.asList(log.get(1), log.get(3), log.get(5), log.get(7)));
        for (int i = 0; i < 8; i += 2) {
            assertSame(player, ((List<?>) log.get(i)).get(2));
        }
        // For onInfo, p3 to p5 are what 701, extra 3 and the extra "x", and p1 is the
        // InfoListenerWrapper the bridge installed.
        assertEquals(Arrays.asList(701, 3, "x"), ((List<?>) log.get(4)).subList(3, 6));
        assertTrue(((List<?>) log.get(4)).get(1) instanceof InfoListenerWrapper);
    }

    @Test
    public void readsAWebViewsCurrentClients() {
        WebView webView = new WebView(context);
        WebChromeClient chrome = new WebChromeClient();
        webView.setWebChromeClient(chrome);
        assertSame(chrome, WebViewBridge.getWebChromeClient(list(webView)));
        // With no client or listener set, these getters give null rather than a default object.
        assertEquals(null, WebViewBridge.getWebViewClient(list(webView)));
        assertEquals(null, WebViewBridge.getOnClickListener(list(new View(context))));
    }

    @Test
    public void scriptListenersAnswerInPlaceOrRunLaterOnTheMainThread() {
        MediaPlayer player = new MediaPlayer();
        // With false as the third argument, the script runs inside onError and its answer true is
        // returned; the extras slot is null here.
        MediaPlayer.OnErrorListener now = (MediaPlayer.OnErrorListener) bridge.newMediaErrorListener(session, list(script(true), null, false), scope);
        assertTrue(now.onError(player, 1, 2));
        assertEquals(1, log.size());

        // With true, onBufferingUpdate only posts the script to the main looper, so the log stays
        // at one entry until idleMainLooper runs it. A listener used directly has no wrapper, so
        // p1 is the player and p2 the percent 50.
        MediaPlayer.OnBufferingUpdateListener later = (MediaPlayer.OnBufferingUpdateListener) bridge.newBufferingListener(session, list(script(true), list("x"), true), scope);
        later.onBufferingUpdate(player, 50);
        assertEquals(1, log.size());
        ShadowLooper.idleMainLooper();
        assertEquals(list(later, player, 50, "x", null, null), log.get(1));
    }

    @Test
    public void aClassMethodProxyShowsEachCallToTheScriptThenCallsTheTarget() {
        functions.put("Runnable", script(null));
        Runnable target = () -> log.add("target ran");
        // callClassMethod returns a Runnable proxy. Each call first runs the session function
        // stored under "Runnable", with the method name "run" as p1, and then calls target.
        Runnable proxy = (Runnable) bridge.callClassMethod(session, list(Runnable.class, target));
        proxy.run();
        assertEquals("run", ((List<?>) log.get(0)).get(1));
        assertEquals("target ran", log.get(1));

        // Given false and "none" as further arguments, the proxy only calls the target and the
        // script does not run.
        Runnable named = (Runnable) bridge.callClassMethod(session, list(Runnable.class, target, false, "none"));
        named.run();
        assertEquals(Arrays.asList("target ran"), log.subList(2, log.size()));
    }
}
