/*
 * Builds, once at class load, a fixed table that maps decoded name strings to lists of NetworkInfo
 * entries, plus a separate list of three decoded names. The static initializer sets the numeric
 * keys first, because both decoders read them. It then fills a LinkedHashMap in insertion order
 * and wraps it read-only. validChecks copies that table and keeps, for each name, only the entries
 * whose SDK isAvailable can reach, so a name whose entries are all missing maps to an empty list
 * rather than being dropped. Both decoders lock shared state holders, so concurrent decodes run
 * one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckRegistry {
    /**
     * Returns the list built in the static initializer; it comes from Arrays.asList, so it is
     * fixed-size and add or remove calls throw.
     */
    static List<String> names() {
        return decodedNames;
    }

    /**
     * Set once by the static initializer and read-only afterwards. Its insertion order is kept
     * here, but validChecks returns a HashMap that does not keep it.
     */
    private static Map<String, List<? extends NetworkInfo>> checks;
    private static List<String> decodedNames;

    /**
     * Wraps the varargs array without copying, so the result is fixed-size.
     */
    private static List<? extends NetworkInfo> listOf(NetworkInfo... infos) {
        return Arrays.asList(infos);
    }

    /**
     * Keys read by decryptB and decryptA; only initConstants sets them, so it must run before any
     * decode.
     */
    private static long seedLong;
    private static long keyLong;
    private static int keyInt;
    private static char xorSalt;

    /**
     * Decodes in two stages: PrefixXorState.decodeChars first transforms the input with seedLong
     * and s. Then each char from index 4 on is XORed with the char at index mod 4 and with (index
     * - 4) times seedLong. For example, index 6 mixes with a[2] and key 2. The first four chars
     * are never rewritten, so every later char mixes with an unchanged one.
     */
    private static String decryptB(String x, int s) {
        char[] chars = x != null ? x.toCharArray() : null;
        // The lock guards PrefixXorState's shared index and key fields, which the loop uses as its
        // counters.
        synchronized (PrefixXorState.lock) {
            char[] a = PrefixXorState.decodeChars(seedLong, chars, s);
            PrefixXorState.index = 4;
            while (PrefixXorState.index < a.length) {
                PrefixXorState.key = PrefixXorState.index - 4;
                int p = PrefixXorState.index;
                a[p] = (char) (int) (a[p] ^ a[p % 4] ^ PrefixXorState.key * seedLong);
                PrefixXorState.index++;
            }
            // the first four chars are the seed block, not part of the result
            return new String(a, 4, a.length - 4);
        }
    }

    /**
     * Works on clones of y and x, so the callers' arrays stay unchanged. Before the loop, v is
     * XORed into the first char of the y copy and off is added to the third char of the x copy.
     * The output has as many chars as cs.
     */
    private static String decryptA(String y, char v, String cs, int off, String x) {
        char[] xChars = x != null ? x.toCharArray() : null;
        char[] csChars = cs != null ? cs.toCharArray() : null;
        char[] yChars = y != null ? y.toCharArray() : null;
        synchronized (BlockDecodeState.lock) {
            char[] y1 = yChars.clone();
            char[] a = xChars.clone();
            y1[0] = (char) (v ^ y1[0]);
            a[2] += (char) off;
            int length = csChars.length;
            char[] x1 = new char[length];
            BlockDecodeState.position = 0;
            // Each step treats y1 and a as four-slot rings. At position 0 it reads y1[0] and the
            // carry a[2], writes the quotient into a[3] and puts the new value into y1[3], so
            // state passes from step to step. The output char is that value XORed with the cs
            // char, keyLong, keyInt and xorSalt, cut to 16 bits.
            while (BlockDecodeState.position < length) {
                int position = BlockDecodeState.position;
                int index2 = (position + 2) % 4;
                int index3 = (position + 3) % 4;
                char carry = a[index2];
                char value = (char) ((y1[position % 4] * 32718 + carry) % 65535);
                BlockDecodeState.value = value;
                a[index3] = (char) ((y1[index3] * 32718 + carry) / 65535);
                y1[index3] = value;
                x1[position] = (char) (int) (value ^ csChars[position] ^ keyLong ^ keyInt ^ xorSalt);
                BlockDecodeState.position = position + 1;
            }
            return new String(x1);
        }
    }

    /**
     * Returns three new instances in a fixed order on each call.
     */
    static List<NetworkInfo> defaultChecks() {
        return Arrays.asList(new NetworkInfo[]{new ViewInfoSource(), new IronSourceAdQualityConfig(), new IronSourceAdQualityInfo()});
    }

    static void initConstants() {
        seedLong = 8676093622720459009L;
        keyLong = -575840194171019610L;
        keyInt = 0;
        xorSalt = '\0';
    }

    static {
        // Must come first, because every decode below reads the keys it sets.
        initConstants();

        // decodedNames initialization
        decodedNames = Arrays.asList(new String[]{
                decryptA("", (char) (MotionEvent.axisFromString("") + 11127), "",
                        KeyEvent.normalizeMetaState(0), "").intern(),
                decryptB("", -TextUtils.indexOf("", '0', 0, 0)).intern(),
                decryptA("", (char) (52872 - KeyEvent.normalizeMetaState(0)), "",
                        (ViewConfiguration.getTapTimeout() >> 16) + 1100315070, "").intern()});
        // Each key is decoded and interned; if two keys decode equal, the later put replaces the
        // earlier entry.
        Map<String, List<? extends NetworkInfo>> m = new LinkedHashMap<>();
        m.put(decryptB("", -TextUtils.indexOf("", '0', 0, 0)).intern(), listOf(new GoogleMobileAdsInfo()));
        m.put(decryptA("", (char) TextUtils.indexOf("", ""), "",
                531485608 - (KeyEvent.getMaxKeyCode() >> 16), "").intern(), listOf(new AmazonAdInfo()));
        m.put(decryptB("", ExpandableListView.getPackedPositionGroup(0L) + 1).intern(), listOf(new AppLovinInfo()));
        // Several entries can share one key; validChecks tests each of them on its own.
        m.put(decryptA("", (char) View.MeasureSpec.makeMeasureSpec(0, 0), "",
                        TextUtils.getOffsetBefore("", 0) - 811394674, "").intern(),
                listOf(new PangleInfo.TtAdSdkInfo(), new PangleInfo.PagSdkInfo()));
        m.put(decryptB("", KeyEvent.keyCodeFromString("") + 1).intern(), listOf(new SignatureProbe()));
        m.put(decryptA("", (char) TextUtils.indexOf("", ""), "",
                TextUtils.getOffsetBefore("", 0), "").intern(), listOf(new ChartboostInfo()));
        m.put(decryptA("", (char) TextUtils.indexOf("", ""), "",
                android.os.Process.myPid() >> 22, "").intern(), listOf(new FacebookInfo()));
        // These comparison ladders reduce a value to -1, 0 or 1 before it is passed to a decoder.
        // Here the length of (0, 0) is 0, so the ladder gives 0 and the argument is 1.
        float length = PointF.length(0.0F, 0.0F);
        m.put(decryptB("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern(), listOf(new FairBidInfoSource()));
        char c = (char) (40203 - ExpandableListView.getPackedPositionType(0L));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        m.put(decryptA("", c, "",
                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "").intern(), listOf(new FiveAdInfo()));
        // Thread CPU time below -1 gives -1, exactly -1 gives 0, and anything else gives 1, so a
        // non-negative time yields 1.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        m.put(decryptB("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(),
                listOf(new PlacementTypeDecoder()));
        m.put(decryptA("", (char) (48208 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "",
                ViewConfiguration.getTouchSlop() >> 8, "").intern(), listOf(new InMobiNetworkInfo()));
        m.put(decryptA("", (char) Gravity.getAbsoluteGravity(0, 0), "",
                TextUtils.indexOf("", "") - 1996572285, "").intern(), listOf(new FyberNetworkInfo()));
        m.put(decryptA("", (char) View.combineMeasuredStates(0, 0), "",
                -1 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), listOf(new IronSourceProvider()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        m.put(decryptB("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern(), listOf(new MaioProvider()));
        float complexToFloat = TypedValue.complexToFloat(0);
        m.put(decryptB("", 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(),
                listOf(new MBridgeNetworkInfos.MIntegralNetworkInfo(), new MBridgeNetworkInfos.MBridgeNetworkInfo()));
        m.put(decryptA("", (char) (12693 - TextUtils.getOffsetBefore("", 0)), "",
                Color.blue(0), "").intern(), listOf(new MolocoNetworkInfo()));
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        m.put(decryptB("", scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1).intern(), listOf(new ColorProbeTwo()));
        m.put(decryptA("", (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51721), "",
                        -556226024 - ExpandableListView.getPackedPositionChild(0L), "").intern(),
                listOf(new PresageProvider(), new PresageProvider.OguryProvider()));
        m.put(decryptB("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern(), listOf(new TimeoutProbe()));
        m.put(decryptA("", (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 46317), "",
                Color.blue(0), "").intern(), listOf(new SmaatoSdkProvider()));
        m.put(decryptA("", (char) (-1 - android.os.Process.getGidForName("")), "",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern(), listOf(new AwesomeAdsProvider()));
        m.put(decryptA("", (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 63551), "",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern(), listOf(new TapjoyProvider()));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        m.put(decryptA("", (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), "",
                -451509659 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern(), listOf(new GdtAdSdkProvider()));
        m.put(decryptB("", 1 - Color.red(0)).intern(),
                listOf(new ResourceProbe(), new ResourceProbe.ResourceProbeFirst()));
        float complexToFloat1 = TypedValue.complexToFloat(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        m.put(decryptA("", (char) (47024 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1)), "",
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, "").intern(),
                listOf(new VungleInfo.VungleWarrenInfo(), new VungleInfo.VungleAdsInfo()));
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        m.put(decryptA("", (char) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 50236), "",
                Color.argb(0, 0, 0, 0), "").intern(), listOf(new MobileAdsProvider()));

        // m is not referenced after this, so the wrapped view stays fixed.
        checks = Collections.unmodifiableMap(m);
    }

    /**
     * Decodes again on each call. The sign of the zoom-controls timeout (-1, 0 or 1) is the
     * decoder argument.
     */
    static String defaultName() {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        return decryptB("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern();
    }

    /**
     * Returns a new mutable HashMap on each call. It holds every key of checks, each mapped to its
     * filtered entries.
     */
    static Map<String, List<NetworkInfo>> validChecks() {
        // Iterates over a snapshot of the keys rather than the live key set.
        List<String> keys = new ArrayList<>(checks.keySet());
        Map<String, List<NetworkInfo>> valid = new HashMap<>();

        for (String key : keys) {
            List<? extends NetworkInfo> infos = checks.get(key);
            // A key without a list is skipped and does not appear in the result.
            if (infos == null) {
                continue;
            }

            List<NetworkInfo> available = new ArrayList<>();
            for (NetworkInfo info : infos) {
                if (isAvailable(info)) {
                    available.add(info);
                }
            }
            valid.put(key, available);
        }
        return valid;
    }

    static NetworkInfo createDefaultCheck() {
        // Returns a new instance on each call.
        return new DefaultCheckInfo();
    }

    // An entry counts as available when its SDK can be reached; any failure means it is not.
    public static boolean isAvailable(NetworkInfo networkInfo) {
        // When ClassLiteralLookup.isEnabled, the entry is asked for its class directly; otherwise
        // the class is loaded by name. Catching Throwable covers ClassNotFoundException,
        // NoClassDefFoundError and linkage errors, and any of them makes the entry unavailable.
        try {
            if (ClassLiteralLookup.isEnabled()) {
                networkInfo.getSdkClass();
            } else {
                Class.forName(networkInfo.getSdkName());
            }
        } catch (Throwable th) {
            return false;
        }
        return true;
    }
}
