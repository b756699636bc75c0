/*
 * Static and instance functions that hand host data to callers and pass calls back into the host.
 * They read session settings, identity and JSON, global config and state from AppConfig, device
 * data from DeviceInfoHolder, the current activity and the SDK version. They also forward events,
 * log lines, handler calls and posted functions. Arguments arrive as a List, and each is fetched
 * by index with an expected class through getArg. Every call advances the shared static counters
 * stateIndex and stateCounter mod 128, and several methods branch on their parity, returning on
 * one side and throwing on the other.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

/**
 * All state here is static, so the counters are shared by every instance and thread without
 * locking; only decodeText takes a lock.
 */
public final class CoreBridgeFunctions extends BaseBridge {
    /**
     * stateIndex and stateCounter start at 0 and 1, and each is rewritten as (the other, or
     * itself, plus a constant) % 128, so both stay in 0..127.
     */
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    /**
     * decodeText multiplies xorKey by each char's offset and keeps only the low 16 bits after the
     * XOR.
     */
    private static long xorKey = 6109973089952735663L;

    /**
     * Slot 0 is the event name as a String and slot 1 its JSONObject payload; both go to
     * session.emit, and null is returned afterwards.
     */
    public static Object dispatchEvent(Session session, List<Object> input) {
        int step = stateIndex + 103;
        stateCounter = step % 128;
        int parity = step % 2;
        session.emit(getArg(input, 0, String.class), getArg(input, 1, JSONObject.class));
        int next = stateCounter + 101;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return null;
    }

    public static Object getContext(Session session) {
        int step = stateCounter + 113;
        stateIndex = step % 128;
        // With stateCounter at 1, step is 114, which is even, so the context is returned and
        // stateCounter becomes (114 + 53) % 128 = 39.
        if (step % 2 == 0) {
            Context context = session.getContext();
            int next = stateIndex + 53;
            stateCounter = next % 128;
            int nextParity = next % 2;
            return context;
        }
        session.getContext();
        throw null;
    }

    /**
     * The time comes from Clock.now; the two parity values are computed but not used, so this call
     * only reads the clock and moves the counters.
     */
    public static long getCurrentTime() {
        int step = stateIndex + 71;
        stateCounter = step % 128;
        int parity = step % 2;
        long now = Clock.now();
        int next = stateCounter + 111;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return now;
    }

    /**
     * The value is Build.TIME held by DeviceInfoHolder. With stateIndex at 0, step is 39 (odd),
     * stateCounter becomes 39 and next is 104 (even), so the timestamp is returned.
     */
    public static long getTimestamp() {
        int step = stateIndex + 39;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            long timestamp = getDeviceInfo().getTimestamp();
            int next = stateCounter + 65;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                return timestamp;
            }
            throw null;
        }
        getDeviceInfo().getTimestamp();
        throw null;
    }

    public static boolean isFeatureEnabled() {
        int step = stateIndex + 63;
        stateCounter = step % 128;
        int parity = step % 2;
        boolean isEnabled = AppConfig.getInstance().isEnabled();
        int next = stateIndex + 23;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return isEnabled;
    }

    public static String getSessionId(Session session) {
        int step = stateIndex + 121;
        stateCounter = step % 128;
        int parity = step % 2;
        String id = session.getIdentity().getId();
        int next = stateIndex + 99;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return id;
    }

    public static String getPrimaryName(Session session) {
        int step = stateIndex + 57;
        stateCounter = step % 128;
        int flag = step % 2 == 0 ? 1 : 0;
        // The settings getter runs before the parity check, so it is called even on the branch
        // that then raises ArithmeticException.
        String primaryName = session.getSettings().getPrimaryName();
        if (flag == 1) {
            int trap = 73 / 0;
        }
        int next = stateIndex + 51;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return primaryName;
    }

    /**
     * getSecondaryName is called on both branches, so any effect of that getter happens whether
     * the method returns or throws.
     */
    public static String getSecondaryName(Session session) {
        int step = stateCounter + 101;
        stateIndex = step % 128;
        boolean odd = step % 2 != 0;
        SessionSettings settings = session.getSettings();
        if (!odd) {
            String name = settings.getSecondaryName();
            int next = stateCounter + 59;
            stateIndex = next % 128;
            int nextParity = next % 2;
            return name;
        }
        settings.getSecondaryName();
        throw null;
    }

    public static String getPrimary(Session session) {
        int step = stateCounter + 103;
        stateIndex = step % 128;
        boolean odd = step % 2 != 0;
        String string = session.getSettings().getPrimary();
        if (odd) {
            int trap = 60 / 0;
        }
        int next = stateCounter + 77;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return string;
    }

    /**
     * Slot 0 is the key, and the value is whatever AppConfig's config holds under it, returned as
     * is without conversion.
     */
    public static Object getStoredValue(List<Object> list) {
        int step = stateCounter + 103;
        stateIndex = step % 128;
        int parity = step % 2;
        String key = getArg(list, 0, String.class);
        Object obj = AppConfig.getInstance().getConfig().get(key);
        int next = stateCounter + 105;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return obj;
    }

    /**
     * A new bridge object is built on every call, before the counter update, and is never cached.
     */
    public static DeviceInfoBridge createDeviceInfoBridge() {
        DeviceInfoBridge deviceInfoBridge = new DeviceInfoBridge();
        int step = stateIndex + 27;
        stateCounter = step % 128;
        int parity = step % 2;
        return deviceInfoBridge;
    }

    public static CommonBridgeFunctions createCommonBridge() {
        CommonBridgeFunctions commonBridge = new CommonBridgeFunctions();
        int step = stateCounter + 101;
        stateIndex = step % 128;
        int parity = step % 2;
        return commonBridge;
    }

    /**
     * Only stateCounter is read and only stateIndex is written here, so stateCounter is left as it
     * was.
     */
    public static JSONObject getConfigJson() {
        int step = stateCounter + 87;
        stateIndex = step % 128;
        int parity = step % 2;
        JSONObject json = AppConfig.getInstance().getConfig().getJson();
        int next = stateCounter + 119;
        stateIndex = next % 128;
        if (!(next % 2 != 0)) {
            return json;
        }
        throw null;
    }

    public static JSONObject getConfigDataJson() {
        int step = stateCounter + 9;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            return AppConfig.getInstance().getConfig().getDataJson();
        }
        AppConfig.getInstance().getConfig().getDataJson();
        throw null;
    }

    public static double getDoubleSetting() {
        int step = stateCounter + 123;
        stateIndex = step % 128;
        double d = AppConfig.getInstance().getDouble();
        if (step % 2 != 0) {
            int trap = 2 / 0;
        }
        int next = stateIndex + 7;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return d;
    }

    public static String getSecondary(Session session) {
        int step = stateCounter + 79;
        stateIndex = step % 128;
        boolean odd = step % 2 != 0;
        SessionSettings settings = session.getSettings();
        if (!odd) {
            String secondary = settings.getSecondary();
            int next = stateCounter + 1;
            stateIndex = next % 128;
            int nextParity = next % 2;
            return secondary;
        }
        settings.getSecondary();
        throw null;
    }

    public static String getConfigString() {
        int step = stateCounter + 51;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            String string = AppConfig.getInstance().getConfig().getString();
            int next = stateCounter + 113;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                return string;
            }
            throw null;
        }
        AppConfig.getInstance().getConfig().getString();
        throw null;
    }

    /**
     * Slot 0 names the handler and slot 1 holds its parameter list. When Events has no listener,
     * the dispatch and its parity check are skipped, and only the final check decides between null
     * and a throw.
     */
    public final Object invokeHandler(List<Object> list) {
        String name = getArg(list, 0, String.class);
        List<Object> params = getListArg(list, 1);
        EventListener listener = Events.getInstance().getListener();
        if (listener != null) {
            int step = stateCounter + 79;
            stateIndex = step % 128;
            int flag = step % 2 != 0 ? 0 : 1;
            listener.dispatch(name, params);
            if (flag != 1) {
                int trap = 20 / 0;
            }
        }
        int next = stateIndex + 27;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    public static boolean isReady() {
        int step = stateIndex + 59;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            boolean isReady = AppConfig.getInstance().isReady();
            int next = stateCounter + 53;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 18 / 0;
            }
            return isReady;
        }
        AppConfig.getInstance().isReady();
        throw null;
    }

    public static String getAdTypeName(List<Object> list) {
        int step = stateIndex + 63;
        stateCounter = step % 128;
        int parity = step % 2;
        // Slot 0 is an int ad-type code mapped by ISAdQualityAdType.fromInt; the enum name is
        // lower-cased with the default locale.
        String lowerCase = ISAdQualityAdType.fromInt(getArg(list, 0, Integer.class).intValue()).name().toLowerCase();
        int next = stateIndex + 27;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return lowerCase;
        }
        throw null;
    }

    public static ObjectBridgeFunctions createObjectBridge() {
        ObjectBridgeFunctions objectBridge = new ObjectBridgeFunctions();
        int step = stateIndex + 33;
        stateCounter = step % 128;
        int parity = step % 2;
        return objectBridge;
    }

    public static UtilBridgeFunctions createUtilBridge() {
        UtilBridgeFunctions utilBridge = new UtilBridgeFunctions();
        int step = stateCounter + 97;
        stateIndex = step % 128;
        int parity = step % 2;
        return utilBridge;
    }

    public static JSONObject getStateJson() {
        int step = stateCounter + 19;
        stateIndex = step % 128;
        // AppConfig's state is converted by JsonStore.toJson before the parity check, so a
        // conversion error surfaces before the counter branch.
        JSONObject json = JsonStore.toJson(AppConfig.getInstance().getState());
        if (step % 2 != 0) {
            int trap = 24 / 0;
        }
        int next = stateIndex + 27;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return json;
    }

    public static JSONObject getDeviceJson() {
        int step = stateIndex + 77;
        stateCounter = step % 128;
        int parity = step % 2;
        DeviceInfo deviceInfo = getDeviceInfo();
        // The four DeviceInfo values are passed as maker, model, build time, build id, and
        // buildDeviceJson's parameter order must match that.
        JSONObject json = JsonStore.buildDeviceJson(deviceInfo.getManufacturer(), deviceInfo.getModel(), deviceInfo.getTimestamp(), deviceInfo.getId());
        int next = stateCounter + 35;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return json;
    }

    public static String getSDKVersion() {
        int step = stateCounter + 115;
        stateIndex = step % 128;
        String sDKVersion = IronSourceAdQuality.getSDKVersion();
        if (step % 2 != 0) {
            int trap = 44 / 0;
        }
        int next = stateCounter + 33;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return sDKVersion;
        }
        throw null;
    }

    public static Object logMessage(List<Object> list) {
        int step = stateCounter + 89;
        stateIndex = step % 128;
        // The decodeText length argument depends on the parity of step. When step is even it is
        // getScrollBarFadeDuration() >> 16, plus 1. When step is odd the shifted value is
        // multiplied by 0, giving 0. Slot 0 is the message.
        Analytics.log(decodeText("",
                step % 2 == 0 ? (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1
                : (ViewConfiguration.getScrollBarFadeDuration() >>> 110) * 0).intern(), getArg(list, 0, String.class));
        int next = stateIndex + 61;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return null;
        }
        throw null;
    }

    public static Activity getCurrentActivity() {
        int step = stateCounter + 119;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            int next = stateIndex + 85;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                return activity;
            }
            throw null;
        }
        ActivityTracker.getInstance().getCurrentActivity();
        throw null;
    }

    /**
     * The settings object itself is returned as an Object, not a copy or a JSON form of it.
     */
    public static Object getSettings(Session session) {
        int step = stateIndex + 43;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            return session.getSettings();
        }
        session.getSettings();
        throw null;
    }

    public static JSONObject getEventsJson(Session session) {
        int step = stateCounter + 15;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            return session.getJson();
        }
        session.getJson();
        throw null;
    }

    /**
     * Both parity branches make the same lookup. When slot 0 yields no FunctionValue, nothing is
     * posted and null returns before the second counter update.
     */
    public final Object postFunction(Session session, List<Object> args, RuntimeContext runtimeContext) {
        int step = stateCounter + 99;
        stateIndex = step % 128;
        FunctionValue req;
        if (step % 2 == 0) {
            req = getArg(args, 0, FunctionValue.class);
            if (req == null) {
                return null;
            }
        } else {
            req = getArg(args, 0, FunctionValue.class);
            if (req == null) {
                return null;
            }
        }
        // The function is bundled with the caller's runtime context and session, so it is posted
        // with the state it was handed here.
        session.post(new PostedFunction(req, runtimeContext, session));
        int next = stateCounter + 41;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return null;
    }

    // Decodes an encoded string constant; the first four chars of the transformed buffer seed the XOR stream.
    private static String decodeText(String s, int i) {
        // A null input stays null and is passed on as a null array.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        // The lock serialises use of XorCipherState's static index and offset across threads.
        synchronized (XorCipherState.lock) {
            char[] decoded = XorCipherState.transform(xorKey, chars, i);
            XorCipherState.index = 4;
            while (true) {
                int offset = XorCipherState.index;
                if (offset >= decoded.length) {
                    // The first four chars only seed the stream and are dropped, so the result has
                    // decoded.length - 4 chars.
                    return new String(decoded, 4, decoded.length - 4);
                }
                XorCipherState.offset = XorCipherState.index - 4;
                // index % 4 always points into the first four chars, which the loop never
                // rewrites. For index 6, offset is 2, so the char is XORed with decoded[2] and
                // with 2 * xorKey, keeping 16 bits.
                decoded[XorCipherState.index] = (char) ((int) ((((long) decoded[XorCipherState.index % 4]) ^ (((long) XorCipherState.offset) * xorKey)) ^ ((long) decoded[XorCipherState.index])));
                XorCipherState.index++;
            }
        }
    }

    /**
     * Every caller in this class shares the single DeviceInfo that DeviceInfoHolder built once
     * from android.os.Build.
     */
    private static DeviceInfo getDeviceInfo() {
        int step = stateCounter + 59;
        stateIndex = step % 128;
        int parity = step % 2;
        DeviceInfo deviceInfo = DeviceInfoHolder.getInstance().getInfo();
        int next = stateIndex + 61;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return deviceInfo;
    }
}
