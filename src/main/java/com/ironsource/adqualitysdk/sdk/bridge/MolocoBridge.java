/*
 * Exposes classes and objects of the Moloco ad library to the bridge layer that BaseBridge
 * defines. resolveClass turns a library class name into a Class object. getHandlers registers
 * named functions that return the Moloco singleton and that read or replace a Banner's show
 * listener. getSdkVersion reads a static field of the library's BuildConfig through the reflector
 * from ServiceLocator. Every name it compares or registers is produced at run time by one of two
 * private decoders, and each decoder guards its scratch registers with the lock of a shared state
 * class. The accessor and lookup methods advance the static counters flowCounter and flowState,
 * and the parity of those counters chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MolocoBridge extends BaseBridge {

    // Counters that steer the control flow of the methods below.
    private static int flowCounter;
    /**
     * Each update stores (other counter + constant) % 128, so both counters stay in 0..127.
     * flowState starts at 1 and flowCounter starts at 0.
     */
    private static int flowState = 1;

    // Parameters of the string decoders.
    private static boolean useByteInput = true;
    /**
     * Only decryptString reads this key, and the final cast to char keeps just the low 16 bits of
     * each XOR result.
     */
    private static long xorKey = 4969089938057986733L;
    /**
     * decodeTableString subtracts this from every lookupTable entry it selects, before the cast to
     * char.
     */
    private static int charOffset = 68;
    /**
     * This flag is consulted only when useByteInput is false. With both flags false,
     * decodeTableString reads its int[] codes argument instead.
     */
    private static boolean useCharInput = true;
    /**
     * decodeTableString indexes this table by input value plus or minus its offset argument. An
     * index outside the table throws ArrayIndexOutOfBoundsException, which decodeTableString
     * rethrows unchanged.
     */
    private static char[] lookupTable = {};

    /**
     * The adapter name goes to BaseBridge unchanged.
     */
    public MolocoBridge(String adapterName) {
        super(adapterName);
    }

    /**
     * Returns Moloco.INSTANCE as a plain Object. The counter updates around the read do not change
     * the returned value.
     */
    private static Object fetchMolocoInstance() {
        int step = flowCounter + 49;
        flowState = step % 128;
        int parity = step % 2;
        Moloco moloco = Moloco.INSTANCE;
        int nextStep = flowCounter + 7;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return moloco;
    }

    /**
     * The handler map calls this entry point. It returns exactly what fetchMolocoInstance yields.
     */
    static Object getMolocoInstance() {
        int step = flowCounter + 55;
        flowState = step % 128;
        int parity = step % 2;
        Object instance = fetchMolocoInstance();
        int nextStep = flowCounter + 97;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return instance;
    }

    /**
     * Delegates to applyAdShowListener, which passes the listener to Banner.setAdShowListener. The
     * parity of flowState + 51 is captured before the call.
     */
    static void setBannerListener(Banner banner, BannerAdShowListener listener) {
        int step = flowState + 51;
        flowCounter = step % 128;
        boolean odd = step % 2 != 0;
        applyAdShowListener(banner, listener);
        if (!odd) {
            return;
        }
        throw null;
    }

    /**
     * The parity of flowCounter + 101 picks the branch, and both branches read the listener
     * through readAdShowListener.
     */
    static BannerAdShowListener getBannerListener(Banner banner) {
        int step = flowCounter + 101;
        flowState = step % 128;
        if (step % 2 != 0) {
            return readAdShowListener(banner);
        }
        readAdShowListener(banner);
        throw null;
    }

    /**
     * Calls Banner.getAdShowListener once and returns that value, so a null banner throws
     * NullPointerException.
     */
    private static BannerAdShowListener readAdShowListener(Banner banner) {
        int step = flowCounter + 33;
        flowState = step % 128;
        boolean even = step % 2 == 0;
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        if (even) {
            int trap = 96 / 0;
        }
        return adShowListener;
    }

    /**
     * Asks the reflector to read a static field of the library's BuildConfig whose name comes from
     * decryptString. The key depends on parity: View.resolveSize(0, 0) is 0, giving 17783, while
     * View.resolveSize(0, 1) is also 0, so 23170 is shifted by nothing. Any Throwable, including a
     * missing field or a failed decode, yields null.
     */
    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 63;
        flowState = step % 128;
        boolean even = step % 2 == 0;
        try {
            if (even) {
                return ServiceLocator.getInstance().getReflector().readStaticField(BuildConfig.class,
                        decryptString("", 23170 >> View.resolveSize(0, 1)).intern());
            }
            return ServiceLocator.getInstance().getReflector().readStaticField(BuildConfig.class,
                    decryptString("", View.resolveSize(0, 0) + 17783).intern());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Builds a fresh map on each call. It maps decoded, interned names to three functions: one
     * returns the Moloco instance, one reads a Banner's listener from args[0], and one sets the
     * listener in args[1] on the Banner in args[0].
     */
    @Override
    final Map<String, BaseBridge.BridgeFunction> getHandlers() {
        Map<String, BaseBridge.BridgeFunction> map = new HashMap<String, BaseBridge.BridgeFunction>();
        // Thread priority lies between -20 and 19, so adding 20 gives 0..39 and shifting right by
        // 6 gives 0. The offset is therefore 127.
        map.put(decodeTableString(null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, "").intern(),
                new BaseBridge.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session context) {
                // The arguments and session are ignored here.
                return getMolocoInstance();
            }
        });
        map.put(decryptString("", 61291 - View.MeasureSpec.getMode(0)).intern(), new BaseBridge.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session context) {
                // args must hold a Banner at index 0. Another type throws ClassCastException, and
                // an empty list throws IndexOutOfBoundsException.
                return getBannerListener((Banner) args.get(0));
            }
        });

        map.put(decodeTableString(null, (byte) KeyEvent.getModifierMetaStateMask() + 128, null, "").intern(),
                new BaseBridge.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session context) {
                // The listener at index 1 replaces the banner's current one. This function has no
                // result, so it returns null.
                setBannerListener((Banner) args.get(0), (BannerAdShowListener) args.get(1));
                return null;
            }
        });

        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        return map;
    }

    /**
     * A plain wrapper around Banner.setAdShowListener. The counter updates before and after it do
     * not affect the call.
     */
    private static void applyAdShowListener(Banner banner, BannerAdShowListener value) {
        int step = flowState + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        banner.setAdShowListener(value);
        int nextStep = flowState + 39;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Maps a library class name to its Class in two steps. First, the switch on hashCode narrows
     * the name to one candidate, and equals against the decoded name confirms it, since different
     * strings can share a hash. Second, the resulting index selects the class. A name that matches
     * nothing ends at -1 and returns null, and a null name throws NullPointerException at
     * hashCode.
     */
    @Override
    final Class resolveClass(String value) {
        // Starts at 19 because the 664452134 branch overwrites it only on a mismatch, so a match
        // there reaches case 19. The -1473265726 branch also sets it only on odd parity.
        int classIndex = 19;
        switch (value.hashCode()) {
            case -1984684559:
                classIndex = value.equals(decryptString("", (android.os.Process.myPid() >> 22) + 28751).intern()) ? 1 : -1;
                break;
            case -1940439161:
                classIndex = value.equals(decryptString("", KeyEvent.normalizeMetaState(0) + 39019).intern()) ? 0 : -1;
                break;
            case -1921270373: {
                // PointF.length(0, 0) is 0, so the sign term adds 0 and the offset is 127.
                float length = PointF.length(0.0F, 0.0F);
                classIndex = value.equals(decodeTableString(null,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, null, "").intern()) ? 18 : -1;
                break;
            }
            case -1483746188:
                classIndex = value.equals(decryptString("", 21467 - View.MeasureSpec.getMode(0)).intern()) ? 3 : -1;
                break;
            case -1473265726:
                if (value.equals(decryptString("", 56179 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    int step = flowCounter + 61;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        classIndex = 6;
                    }
                } else {
                    classIndex = -1;
                }
                break;
            case -1435839138: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (value.equals(decodeTableString(null,
                        128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), null, "").intern())) {
                    int step = flowState + 31;
                    flowCounter = step % 128;
                    classIndex = step % 2 == 0 ? 8 : 30;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case -1413560652:
                classIndex = value.equals(decodeTableString(null, 127 - TextUtils.getCapsMode("", 0, 0), null, "").intern()) ? 4 : -1;
                break;
            case -1323289850:
                classIndex = value.equals(decodeTableString(null, KeyEvent.keyCodeFromString("") + 127, null, "").intern()) ? 17 : -1;
                break;
            case -789262976: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                classIndex = value.equals(decodeTableString(null,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, null, "").intern()) ? 16 : -1;
                break;
            }
            case -671875674:
                // Color.green(0) is 0, so the offset is 127.
                classIndex = value.equals(decodeTableString(null, 127 - Color.green(0), null, "").intern()) ? 11 : -1;
                break;
            case -556413696:
                classIndex = value.equals(decryptString("", MotionEvent.axisFromString("") + 61718).intern()) ? 10 : -1;
                break;
            case -543102915: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                classIndex = value.equals(decodeTableString(null,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null, "").intern()) ? 12 : -1;
                break;
            }
            case -517600968:
                // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the key is
                // 9472 + 1 = 9473.
                classIndex = value.equals(decryptString("", 9472 - TextUtils.indexOf("", '0', 0)).intern()) ? 15 : -1;
                break;
            case -316379660:
                if (value.equals(decryptString("", Color.green(0) + 29567).intern())) {
                    int step = flowState + 67;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    classIndex = 2;
                } else {
                    classIndex = -1;
                }
                break;
            case 320151695:
                // lastIndexOf on an empty string returns -1, so the offset is -1 + 128 = 127.
                classIndex = value.equals(decodeTableString(null, TextUtils.lastIndexOf("", '0') + 128, null, "").intern()) ? 9 : -1;
                break;
            case 664452134:
                if (!value.equals(decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41281).intern())) {
                    classIndex = -1;
                }
                break;
            case 704479150:
                // Color.alpha(0) is 0, so the key stays 50263.
                classIndex = value.equals(decryptString("", Color.alpha(0) + 50263).intern()) ? 13 : -1;
                break;
            case 1395486086:
                if (value.equals(decryptString("", 18757 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    int step = flowState + 85;
                    flowCounter = step % 128;
                    classIndex = step % 2 != 0 ? 26 : 14;
                } else {
                    classIndex = -1;
                }
                break;
            case 1928690944:
                classIndex = value.equals(decodeTableString(null, 127 - KeyEvent.getDeadChar(0, 0), null, "").intern()) ? 7 : -1;
                break;
            case 1982491468:
                classIndex = value.equals(decodeTableString(null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, "").intern()) ? 5 : -1;
                break;
            default:
                classIndex = -1;
                break;
        }

        // Indexes 5 and 6, 14 and 15, 16 and 17, and 18 and 19 each share one class, so two
        // different decoded names can resolve to the same type.
        switch (classIndex) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15: {
                Class<MraidActivity> activityClass = MraidActivity.class;
                int step = flowCounter + 59;
                flowState = step % 128;
                if (step % 2 != 0) {
                    return activityClass;
                }
                throw null;
            }
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    // XOR-based string decoder.
    private static String decryptString(String value, int key) {
        // Each output char is input[i] XOR (key * i) XOR xorKey, computed as a long and cut to its
        // low 16 bits. At i = 0 the key term is 0, so the first char depends only on xorKey. A
        // null input throws NullPointerException at chars.length, and an empty input returns an
        // empty string.
        char[] chars = value != null ? value.toCharArray() : null;
        // key and index are static fields of XorCipherState, so this lock stops concurrent decodes
        // from overwriting each other's registers in the middle of the loop.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] result = new char[chars.length];
            XorCipherState.index = 0;
            while (true) {
                int position = XorCipherState.index;
                if (position >= chars.length) {
                    return new String(result);
                }
                // Multiplication binds tighter than XOR, so this evaluates as (c ^ (key * i)) ^
                // xorKey.
                result[position] = (char) (int) (chars[position] ^ XorCipherState.key * position ^ xorKey);
                XorCipherState.index++;
            }
        }
    }

    // Lookup-table string decoder; reads its input in reverse order.
    private static String decodeTableString(String chars, int offset, int[] codes, String bytes) {
        // Picks one input by the static flags, checking bytes first, then chars, then codes. It
        // writes out[i] from input[length - 1 - i], so the output is the input reversed and mapped
        // through lookupTable minus charOffset. The byte branch adds offset to the index, while
        // the other two branches subtract it. Any Throwable is rethrown unchanged through
        // rethrowUnchecked.
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            // TableCipherState.length and TableCipherState.index are static and shared, so the
            // whole decode must run under this lock.
            synchronized (TableCipherState.lock) {
                char[] table = lookupTable;
                int shift = charOffset;
                if (useByteInput) {
                    char[] out = new char[TableCipherState.length = byteInput.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        out[position] = (char) (table[byteInput[TableCipherState.length - 1 - position] + offset] - shift);
                        TableCipherState.index = position + 1;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[TableCipherState.length = charInput.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        out[position] = (char) (table[charInput[TableCipherState.length - 1 - position] - offset] - shift);
                        TableCipherState.index = position + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    int position = TableCipherState.index;
                    out[position] = (char) (table[codes[TableCipherState.length - 1 - position] - offset] - shift);
                    TableCipherState.index = position + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to the type variable T is erased, so the original Throwable propagates as-is,
     * checked or not, without a throws clause. The RuntimeException return type lets callers write
     * throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
