/*
 * Checks the static built-ins of CoreBridgeFunctions under Robolectric: reading session fields,
 * reading what AppConfig was loaded with, reading device values, forwarding to the Events
 * listener, and posting script functions to the main looper. AppConfig and Events are singletons,
 * so the state they get in one test can be seen by the others.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CoreBridgeFunctionsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The four names are checked later in this order: primary name, secondary name, primary,
     * secondary.
     */
    private final SessionSettings settings = new SessionSettings("primaryName", "secondaryName", "primary", "secondary");
    private final Session session = new Session(context, "tag", "session-1", settings, new HashMap<>(), new HashMap<>(),
            null, null);

    @Test
    public void sessionConfigAndDeviceBuiltIns() throws Exception {
        JSONObject params = new JSONObject().put("a", 1);
        // The argument list is the event name followed by its parameters; getEventsJson then holds
        // the same JSONObject under that name.
        CoreBridgeFunctions.dispatchEvent(session, Arrays.asList("shown", params));
        assertSame(params, CoreBridgeFunctions.getEventsJson(session).get("shown"));
        assertSame(context, CoreBridgeFunctions.getContext(session));
        assertEquals("session-1", CoreBridgeFunctions.getSessionId(session));
        assertEquals(Arrays.asList("primaryName", "secondaryName", "primary", "secondary"),
                Arrays.asList(CoreBridgeFunctions.getPrimaryName(session), CoreBridgeFunctions.getSecondaryName(session),
                        CoreBridgeFunctions.getPrimary(session), CoreBridgeFunctions.getSecondary(session)));
        assertSame(settings, CoreBridgeFunctions.getSettings(session));

        JSONObject json = new JSONObject().put("key", "stored");
        JSONObject data = new JSONObject().put("d", true);
        Map<String, Object> state = new HashMap<>();
        state.put("step", 3);
        // Each loaded value is read back below: true as isFeatureEnabled, 0.25 as
        // getDoubleSetting, the state map as getStateJson, and the two JSON objects as the config
        // and config data.
        AppConfig.getInstance().load(true, 0.25, state, new AppConfig.Config(json, data), 0);
        assertTrue(CoreBridgeFunctions.isFeatureEnabled() && CoreBridgeFunctions.isReady());
        // getStoredValue takes its key from a one-element list and reads it from the config JSON,
        // so "key" gives "stored".
        assertEquals("stored", CoreBridgeFunctions.getStoredValue(Collections.singletonList("key")));
        assertSame(json, CoreBridgeFunctions.getConfigJson());
        assertSame(data, CoreBridgeFunctions.getConfigDataJson());
        assertEquals(json.toString(), CoreBridgeFunctions.getConfigString());
        assertEquals(0.25, CoreBridgeFunctions.getDoubleSetting(), 0);
        assertEquals(3, CoreBridgeFunctions.getStateJson().getInt("step"));

        JSONObject device = CoreBridgeFunctions.getDeviceJson();
        assertEquals(Build.MODEL, device.getString("model"));
        assertEquals(Build.TIME, CoreBridgeFunctions.getTimestamp());
        // The device JSON stores the same build time under the key named in KeyNames.timestampKey.
        assertEquals(Build.TIME, device.getLong(KeyNames.timestampKey));
        assertEquals(IronSourceAdQuality.getSDKVersion(), CoreBridgeFunctions.getSDKVersion());
        // Ad type number 3 maps to "rewarded"; an unknown number such as 42 gives "unknown" in the
        // last test.
        assertEquals("rewarded", CoreBridgeFunctions.getAdTypeName(Collections.singletonList(3)));
        // A 60-second window leaves room for slow test machines while still showing the value is
        // wall-clock time in milliseconds.
        assertTrue(Math.abs(CoreBridgeFunctions.getCurrentTime() - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void forwardsToTheHostListenerAndPostsScriptFunctions() throws Exception {
        List<Object> forwarded = new ArrayList<>();
        Events.getInstance().setListener((name, params) -> forwarded.addAll(Arrays.asList(name, params)));
        List<Object> params = Collections.singletonList("p");
        // invokeHandler passes the first list element as the event name and the second as its
        // parameters, with the params list itself reaching the listener unchanged.
        new CoreBridgeFunctions().invokeHandler(Arrays.asList("onEvent", params));
        assertEquals(Arrays.asList("onEvent", params), forwarded);

        RuntimeContext scope = new RuntimeContext(null);
        List<Object> calls = new ArrayList<>();
        FunctionValue function = (ctx, s, args) -> calls.addAll(Arrays.asList(ctx, s, args));
        // the function is the first argument whichever parity the shared counter has; the counters are put back after
        Field counter = CoreBridgeFunctions.class.getDeclaredField("stateCounter");
        Field index = CoreBridgeFunctions.class.getDeclaredField("stateIndex");
        counter.setAccessible(true);
        index.setAccessible(true);
        int counterWas = counter.getInt(null);
        int indexWas = index.getInt(null);
        try {
            for (int parity = 0; parity < 2; parity++) {
                counter.setInt(null, parity);
                calls.clear();
                // Posting only queues the call, which is why calls is still empty until the main
                // looper is idled.
                new CoreBridgeFunctions().postFunction(session, Collections.singletonList(function), scope);
                assertTrue(calls.isEmpty());
                ShadowLooper.idleMainLooper();
                // The function runs with the scope, the session and an empty argument list.
                assertEquals(Arrays.asList(scope, session, new ArrayList<>()), calls);
            }
        } finally {
            // Both fields are static, so leaving the forced values in place would change how later
            // tests run.
            counter.setInt(null, counterWas);
            index.setInt(null, indexWas);
        }
    }

    @Test
    public void tracksTheResumedActivity() {
        // setup runs the activity through to resumed, which is when CoreBridgeFunctions reports it
        // as current.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), CoreBridgeFunctions.getCurrentActivity());
        controller.pause();
        // Pausing clears the current activity rather than keeping the last one.
        assertNull(CoreBridgeFunctions.getCurrentActivity());
    }

    @Test
    public void unknownAdTypeNumbersAndAMissingListener() {
        assertEquals("unknown", CoreBridgeFunctions.getAdTypeName(Collections.singletonList(42)));
        Events.getInstance().setListener(null);
        // With no listener set, invokeHandler returns null instead of failing.
        assertNull(new CoreBridgeFunctions().invokeHandler(Arrays.asList("onEvent", new ArrayList<>())));
    }
}
