/*
 * Gives scripts access to a fixed set of getters, setters and classes of the Five ad SDK.
 * getHandlers builds a map from name to BridgeFunction, where each entry casts its script
 * arguments and calls one private static helper. resolveClass turns a script-supplied class name
 * into an SDK Class, and getSdkVersion reports the SDK's version. Every handler key and class name
 * is built at runtime by one of two decode routines. Those routines share the static key fields
 * and keep their loop state in lock-guarded static holders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge class for FiveAdSDK.
 */
public final class FiveAdBridge extends BaseBridge {

    /**
     * XORed into every character of the two-argument decode; the result is cast to char, so only
     * this key's low 16 bits affect the output.
     */
    private static long xorKey = 2596280672829213887L;
    /**
     * Both values are XORed into every output character of the five-argument decode, together with
     * cipherKey.
     */
    private static int cipherMask;
    private static char cipherChar;
    /**
     * Its low 16 bits reach each output character of the five-argument decode, for the same
     * cast-to-char reason as xorKey.
     */
    private static long cipherKey = 373955893671153825L;

    /**
     * Base constructor, pass through to parent.
     */
    public FiveAdBridge(String adapterName) {
        super(adapterName);
    }

    /**
     * The functions this bridge gives scripts, by name.
     */
    @Override
    final Map<String, BridgeFunction> getHandlers() {
        // A new HashMap is built on every call, so each caller gets its own map, and changing it
        // does not affect later calls.
        Map<String, BridgeFunction> map = new HashMap<>();

        // Config
        map.put(decode("", (char) View.MeasureSpec.makeMeasureSpec(0, 0), "", View.MeasureSpec.getSize(0), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                return FiveAdBridge.appIdOf((FiveAdConfig) args.get(0));
            }
        });

        // Ad
        map.put(decode("", TextUtils.indexOf("", "", 0) + 63353).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                return FiveAdBridge.slotIdOf((FiveAdInterface) args.get(0));
            }
        });
        map.put(decode("", 47309 - View.MeasureSpec.getSize(0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                return FiveAdBridge.fiveAdTagOf((FiveAdInterface) args.get(0));
            }
        });
        map.put(decode("", (char) (39028 - View.resolveSizeAndState(0, 0, 0)), "", ViewConfiguration.getMaximumFlingVelocity() >> 16, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                return FiveAdBridge.creativeTypeOf((FiveAdInterface) args.get(0));
            }
        });
        map.put(decode("", (char) (9015 - TextUtils.lastIndexOf("", '0')), "", ExpandableListView.getPackedPositionType(0L) + 21192862, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                return FiveAdBridge.adParameterOf((FiveAdInterface) args.get(0));
            }
        });

        // Only the sign of the timeout (-1, 0 or 1) is used, so the character passed to decode is
        // 2141, 2142 or 2143.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decode("", (char) (2142 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), "", View.MeasureSpec.getMode(0), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                return FiveAdBridge.listenerOf((FiveAdInterface) args.get(0));
            }
        });
        // Setter handlers return null, so the script gets no value back; args.get(1) must be a
        // FiveAdListener or the cast throws.
        map.put(decode("", (char) (TextUtils.lastIndexOf("", '0', 0) + 58309), "", 48 - AndroidCharacter.getMirror('0'), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                FiveAdBridge.applyListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        // Takes no script arguments; any that are passed are ignored.
        map.put(decode("", (char) (36270 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "", KeyEvent.getDeadChar(0, 0), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                return FiveAdBridge.singletonAd();
            }
        });

        // The scroll bar size shifted right by 8 is added to 49523, so the decode key follows the
        // device's configured size.
        map.put(decode("", (ViewConfiguration.getScrollBarSize() >> 8) + 49523).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                return FiveAdBridge.advertiserNameOf((FiveAdCustomLayout) args.get(0));
            }
        });

        // Like the other setters, it needs two arguments, the ad first and the listener second,
        // and returns null.
        map.put(decode("", (char) View.combineMeasuredStates(0, 0), "", TextUtils.getOffsetBefore("", 0), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                FiveAdBridge.applyViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        // complexToFraction is reduced to its sign, so the first character argument lies between
        // 29831 and 29833.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decode("", (char) (29832 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), "", Color.alpha(0) - 1185096354, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session callContext) {
                FiveAdBridge.applyLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        // Twelve entries are registered, one per put call, provided every decoded key is distinct;
        // a repeated key would overwrite the earlier handler.
        return map;
    }

    /**
     * Maps a class name that a script gives to the wrapped SDK class.
     */
    @Override
    final Class resolveClass(String className) {
        // Each name is matched by hash first, then compared against its decoded form
        switch (className.hashCode()) {
            // A hash match alone is not enough; the equals check against the decoded name rejects
            // strings that only collide on hashCode.
            case -1836618638: {
                // The first-character mask comes from getMirror('0') minus 48, and the offset is
                // the sign of a complexToFraction result.
                char mask = (char) (AndroidCharacter.getMirror('0') - 48);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decode("", mask, "", complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, "").intern())) {
                    // AdActivity is returned by this case and also by the case for hash
                    // -735613671, so two different names resolve to the same class.
                    return AdActivity.class;
                }
                break;
            }
            case -1782131271: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is compared with -1 and reduced to -1, 0 or 1, so the character
                // is 46570 to 46572.
                if (className.equals(decode("", (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 46571), "", ViewConfiguration.getJumpTapTimeout() >> 16, "").intern())) {
                    return FiveAdVideoRewardEventListener.class;
                }
                break;
            }
            case -962125644: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The sign of scroll friction is subtracted from 1, giving a mask of 0, 1 or 2;
                // the offset adds the negated axisFromString("") result to 828191600.
                if (className.equals(decode("", (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "", 828191600 - MotionEvent.axisFromString(""), "").intern())) {
                    return FiveAdViewEventListener.class;
                }
                break;
            }
            case -939888073: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(decode("", 14447 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    return FiveAdConfig.class;
                }
                break;
            }
            case -853874964:
                if (className.equals(decode("", (char) TextUtils.getTrimmedLength(""), "", 48 - AndroidCharacter.getMirror('0'), "").intern())) {
                    return FiveAdFormat.class;
                }
                break;
            case -735613671:
                if (className.equals(decode("", (char) ((byte) KeyEvent.getModifierMetaStateMask() + 41558), "", View.MeasureSpec.getSize(0) + 1864326381, "").intern())) {
                    return AdActivity.class;
                }
                break;
            case -624329424:
                if (className.equals(decode("", (char) (27166 - View.getDefaultSize(0, 0)), "", ViewConfiguration.getMaximumFlingVelocity() >> 16, "").intern())) {
                    // FiveAdCustomLayout is also returned for hash 890103511, so it too has two
                    // accepted names.
                    return FiveAdCustomLayout.class;
                }
                break;
            case -295916403: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(decode("", (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 53476), "", Gravity.getAbsoluteGravity(0, 0) + 1030050543, "").intern())) {
                    return FiveAdInterstitialEventListener.class;
                }
                break;
            }
            case -189625759:
                if (className.equals(decode("", (char) (63876 - Color.green(0)), "", TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    return FiveAdInterstitial.class;
                }
                break;
            case -6611420:
                if (className.equals(decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23497).intern())) {
                    return FiveAdInterface.class;
                }
                break;
            case 636996201: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decode("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 42061).intern())) {
                    return FiveAdListener.class;
                }
                break;
            }
            case 890103511:
                if (className.equals(decode("", 44040 - MotionEvent.axisFromString("")).intern())) {
                    return FiveAdCustomLayout.class;
                }
                break;
            case 1252059573: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decode("", (char) (15545 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "", TextUtils.indexOf("", '0') + 1788075168, "").intern())) {
                    return FiveAdVideoReward.class;
                }
                break;
            }
            case 1508614908: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decode("", 30714 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                    return FiveAdState.class;
                }
                break;
            }
            case 1835584239:
                // The thread id shifted right by 22 is subtracted from 2684, and getGidForName("")
                // + 1 supplies the offset.
                if (className.equals(decode("", (char) (2684 - (android.os.Process.myTid() >> 22)), "", android.os.Process.getGidForName("") + 1, "").intern())) {
                    return FiveAdLoadListener.class;
                }
                break;
            case 1942443945:
                if (className.equals(decode("", 51719 - Color.green(0)).intern())) {
                    return CreativeType.class;
                }
                break;
            case 2104624789: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decode("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15640).intern())) {
                    return FiveAd.class;
                }
                break;
            }
            default:
                break;
        }
        // Any name whose hash matches no case, or whose decoded form differs, yields null rather
        // than an exception.
        return null;
    }

    /**
     * Provide the version of the SDK wrapped by this bridge implementation.
     */
    @Override
    public final String getSdkVersion() {
        // Delegates to the SDK's static version call, so no ad or config object is needed.
        return FiveAd.getSdkSemanticVersion();
    }

    private static String appIdOf(FiveAdConfig cfg) {
        // Reads the public appId field directly; a null cfg throws NullPointerException.
        return cfg.appId;
    }

    private static String slotIdOf(FiveAdInterface ad) {
        return ad.getSlotId();
    }

    private static String fiveAdTagOf(FiveAdInterface ad) {
        return ad.getFiveAdTag();
    }

    private static CreativeType creativeTypeOf(FiveAdInterface ad) {
        return ad.getCreativeType();
    }

    private static String adParameterOf(FiveAdInterface ad) {
        return ad.getAdParameter();
    }

    private static FiveAdListener listenerOf(FiveAdInterface ad) {
        return ad.getListener();
    }

    /**
     * Replaces whatever listener the ad held before; getListener then returns this object.
     */
    private static void applyListener(FiveAdInterface ad, FiveAdListener listener) {
        ad.setListener(listener);
    }

    private static FiveAd singletonAd() {
        return FiveAd.getSingleton();
    }

    /**
     * Only custom-layout ads are accepted; the handler's cast rejects other FiveAdInterface types.
     */
    private static String advertiserNameOf(FiveAdCustomLayout layout) {
        return layout.getAdvertiserName();
    }

    private static void applyViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
        ad.setViewEventListener(listener);
    }

    /**
     * Kept separate from applyListener and applyViewEventListener, because each setter targets a
     * different listener type.
     */
    private static void applyLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
        ad.setLoadListener(listener);
    }

    /**
     * For each position p the output is data[p] XOR (key * p) XOR xorKey, cut to 16 bits. At p = 0
     * the key term is 0, so only xorKey changes the first character; at p = 1 the key itself is
     * XORed in. The output is as long as the input, and null data throws NullPointerException when
     * its length is read.
     */
    private static String decode(String data, int key) {
        char[] charArray = data != null ? data.toCharArray() : null;
        // key and index live in static fields, so the lock stops two concurrent calls from
        // overwriting each other's state mid-loop.
        synchronized (StringDecodeState.lock) {
            StringDecodeState.key = key;
            char[] cArr = new char[charArray.length];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < charArray.length) {
                int position = StringDecodeState.index;
                // Multiplication binds tighter than XOR, so key * position is computed first as an
                // int, where it may wrap, and is then widened to long for the XOR with xorKey.
                cArr[position] = (char) (charArray[position] ^ StringDecodeState.key * position ^ xorKey);
                StringDecodeState.index++;
            }
            return new String(cArr);
        }
    }

    /**
     * Generates a keystream from two four-slot arrays, seed and state, and XORs it with data. The
     * clones leave the callers' arrays untouched. The seed needs at least one character and the
     * state at least three, even for empty data, and both need four once data is non-empty,
     * because slot indices reach 3.
     */
    private static String decode(String seed, char seedMask, String data, int stateOffset, String state) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (CipherDecodeState.lock) {
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (seedMask ^ seedCopy[0]);
            // char arithmetic wraps modulo 65536, so a large or negative stateOffset still yields
            // a valid character.
            stateCopy[2] += (char) stateOffset;
            int length = dataChars.length;
            char[] cArr = new char[length];
            CipherDecodeState.index = 0;
            while (true) {
                int position = CipherDecodeState.index;
                if (position >= length) {
                    return new String(cArr);
                }
                // At step p the carry read from slot (p + 2) % 4 is the one written at step p - 1
                // to its update slot (p + 2) % 4. Each step therefore uses the previous step's
                // carry: step 0 writes slot 3, and step 1 reads it.
                int nextSlot = (position + 2) % 4;
                int updateSlot = (position + 3) % 4;
                int product = seedCopy[position % 4] * 32718;
                char carry = stateCopy[nextSlot];
                // This cannot overflow an int: 65535 * 32718 = 2,144,174,130, and adding the
                // largest carry, 65535, stays below 2,147,483,647.
                char value = (char) ((product + carry) % 65535);
                CipherDecodeState.current = value;
                // The new carry is the integer quotient of the same product-plus-carry form
                // divided by 65535, taken from the slot about to be replaced.
                stateCopy[updateSlot] = (char) ((seedCopy[updateSlot] * 32718 + carry) / 65535);
                seedCopy[updateSlot] = value;
                int writeIndex = CipherDecodeState.index;
                // The keystream value, the data character and the three static keys are XORed
                // together and cut to 16 bits. Applying the same call to the output would give
                // back the data characters.
                cArr[writeIndex] = (char) (value ^ dataChars[writeIndex] ^ cipherKey ^ cipherMask ^ cipherChar);
                CipherDecodeState.index = writeIndex + 1;
            }
        }
    }
}
