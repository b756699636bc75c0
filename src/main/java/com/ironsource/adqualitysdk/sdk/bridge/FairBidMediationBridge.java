/*
 * Exposes the FairBid mediation SDK to a generic bridge layer. resolveClass turns a requested
 * class name into one of nineteen FairBid types. getSdkVersion reads a static field of FairBid by
 * reflection. getHandlers builds a name-to-BridgeFunction table whose entries unpack their
 * arguments and call one static accessor. Every name compared or used as a key comes from
 * decodeBlocks or decodeWithKey at runtime, and most accessors step the shared counters callSeed
 * and callIndex modulo 128, letting the parity of a stepped value decide whether the result is
 * handed back.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All helpers are static and read and write the same class-level counters, so the path each one
 * takes depends on the calls made before it.
 */
public final class FairBidMediationBridge extends BaseBridge {
    // Counter state that every helper advances; its parity selects the path taken.
    private static int callSeed = 1;
    /**
     * Partner of callSeed: most helpers set one counter from the other, as in callIndex =
     * (callSeed + 47) % 128, so after its first write each stays within 0 to 127.
     */
    private static int callIndex;
    /**
     * XORed into every char that decodeWithKey emits; the char cast on the result keeps only its
     * low 16 bits.
     */
    private static long keyLong = 6426385359202850544L;
    /**
     * Also XORed, together with keyCharA, into every char that decodeWithKey emits.
     */
    private static int keyIntA;
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;
    private static char keyCharE;
    static {
        keyCharB = (char) 23460;
        keyCharC = (char) 27311;
        keyCharD = (char) 63848;
        keyCharE = (char) 19254;
    }

    /**
     * Hands the adapter key to BaseBridge unchanged; no per-instance state is set here.
     */
    public FairBidMediationBridge(final String adapterKey) {
        super(adapterKey);
    }

    /**
     * Matches in two stages. The first switch narrows by hashCode and confirms with equals against
     * a decoded name, storing an index or -1. The second switch maps that index to a class. A name
     * whose hash matches but whose text differs gets -1, and any unmatched name returns null.
     */
    @Override
    public final Class<?> resolveClass(final String klass) {
        int index;
        switch (klass.hashCode()) {
            case -2041833493: {
                char mask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // The nested ternary gives the sign of the fraction (-1, 0 or 1), which is added
                // to 784838992 to form the carry offset for decodeWithKey.
                if (klass.equals(decodeWithKey("", mask, "", (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) + 784838992, "").intern())) {
                    int step = callIndex + 35;
                    callSeed = step % 128;
                    // The index follows the parity of callIndex + 35. With callIndex 0 the step is
                    // 35, which is odd, so the index is 16 and AdapterPool is returned. An even
                    // step gives 40, which the second switch does not list, so the result is null.
                    index = step % 2 == 0 ? 40 : 16;
                    break;
                }
                index = -1;
                break;
            }
            case -1598046662: {
                float minVolume = AudioTrack.getMinVolume();
                if (klass.equals(decodeWithKey("", (char) ((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 4098), "", TextUtils.indexOf("", "", 0, 0) - 121568853, "").intern())) {
                    // Advances callIndex from callSeed but leaves the index fixed at 4 on a match.
                    callIndex = (callSeed + 47) % 128;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case -1115843213: {
                // The index is preset to 9 and reset to -1 only on a mismatch, so a matching name
                // goes straight to the break.
                index = 9;
                float length = PointF.length(0.0f, 0.0f);
                if (klass.equals(decodeWithKey("", (char) ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 19053), "", View.getDefaultSize(0, 0), "").intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case -847426041:
                // For decodeBlocks the second argument is the length of the returned string, so
                // only that many leading decoded chars take part in the comparison.
                if (klass.equals(decodeBlocks("", 19 - MotionEvent.axisFromString("")).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -498060603:
                if (klass.equals(decodeBlocks("", 9 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -368841467:
                if (klass.equals(decodeWithKey("", (char) Drawable.resolveOpacity(0, 0), "", ViewConfiguration.getScrollBarFadeDuration() >> 16, "").intern())) {
                    int step = callSeed + 19;
                    callIndex = step % 128;
                    // With callSeed 1 the step is 20, which is even, so the index is 14 and
                    // CachedAd is returned; an odd step gives 108, which has no case below and
                    // yields null.
                    index = step % 2 != 0 ? 108 : 14;
                    break;
                }
                index = -1;
                break;
            case -174936018:
                if (klass.equals(decodeWithKey("", (char) TextUtils.getOffsetAfter("", 0), "", ImageFormat.getBitsPerPixel(0) + 1, "").intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 99044255:
                if (klass.equals(decodeWithKey("", (char) (10986 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "", ExpandableListView.getPackedPositionChild(0L) - 299611164, "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 438795617: {
                int offset = TextUtils.indexOf("", '0');
                // Same preset-then-reset pattern as above, here with index 15.
                index = 15;
                if (klass.equals(decodeBlocks("", offset + 15).intern())) {
                    break;
                }
                index = -1;
                break;
            }
            case 578208537: {
                float value = TypedValue.complexToFloat(0);
                if (klass.equals(decodeBlocks("", 7 - (value > 0.0f ? 1 : (value == 0.0f ? 0 : -1))).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 769047372:
                if (klass.equals(decodeWithKey("", (char) (ViewConfiguration.getJumpTapTimeout() >> 16), "", ViewConfiguration.getMinimumFlingVelocity() >> 16, "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 806552769:
                if (klass.equals(decodeBlocks("", (ViewConfiguration.getPressedStateDuration() >> 16) + 11).intern())) {
                    int step = callIndex + 99;
                    callSeed = step % 128;
                    // With callIndex 0 the step is 99, which is odd, giving 13 for ShowOptions; an
                    // even step gives 27, which has no case below.
                    index = step % 2 != 0 ? 13 : 27;
                    break;
                }
                index = -1;
                break;
            case 1062384924:
                if (klass.equals(decodeBlocks("", 17 - View.combineMeasuredStates(0, 0)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1212533506: {
                char mask = (char) (TextUtils.lastIndexOf("", '0') + 59218);
                int scrollBarSize = ViewConfiguration.getScrollBarSize();
                if (klass.equals(decodeWithKey("", mask, "", scrollBarSize >> 8, "").intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case 1297340448:
                if (klass.equals(decodeBlocks("", View.resolveSize(0, 0) + 20).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1775008410: {
                char mask = (char) ExpandableListView.getPackedPositionGroup(0L);
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (klass.equals(decodeWithKey("", mask, "", 1985129157 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)), "").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 1884304309:
                if (klass.equals(decodeWithKey("", (char) (65332 - (ViewConfiguration.getPressedStateDuration() >> 16)), "", TextUtils.indexOf("", "", 0), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1955869213:
                if (klass.equals(decodeBlocks("", (ViewConfiguration.getLongPressTimeout() >> 16) + 6).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 1969669106:
                if (klass.equals(decodeBlocks("", TextUtils.indexOf("", '0') + 10).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices 0 to 18 each map to one FairBid type; the parity-dependent values 27, 40 and 108
        // and the -1 sentinel all fall to default.
        switch (index) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    /**
     * Reads the version string from a static field of FairBid by plain reflection. If that throws
     * for any reason, it retries through the service locator's reflector, and it returns null when
     * both attempts throw.
     */
    @Override
    public final String getSdkVersion() {
        int step = callIndex + 89;
        callSeed = step % 128;
        try {
            // Both branches look up a declared field on FairBid.class and differ only in the
            // arguments passed to decodeWithKey, so the parity of callIndex + 89 picks which name
            // is decoded.
            Field field = step % 2 == 0
                    ? FairBid.class.getDeclaredField(decodeWithKey("", (char) ExpandableListView.getPackedPositionType(1L), "", -1333350156 / (ViewConfiguration.getMaximumDrawingCacheSize() + 4), "").intern())
                    : FairBid.class.getDeclaredField(decodeWithKey("", (char) ExpandableListView.getPackedPositionType(0L), "", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1333350156, "").intern());
            // get(null) reads a static field. An instance field, an inaccessible field or a
            // non-String value raises an exception, which the catch below absorbs.
            return (String) field.get(null);
        } catch (Exception ex) {
            try {
                // The second attempt reads the static field through the reflector from
                // ServiceLocator, using a name produced by decodeBlocks instead.
                return ServiceLocator.getInstance().getReflector().readStaticField(FairBid.class, decodeBlocks("", 23 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
            } catch (Exception ex2) {
                // A failed fallback is reported as null rather than rethrown, so callers must cope
                // with a missing version.
                return null;
            }
        }
    }

    // Decodes two chars per round trip through 16 rounds of a block cipher.
    private static String decodeBlocks(String s, int length) {
        // The loop takes chars two at a time, so the input length must be even, and length must
        // not exceed it or the String constructor throws.
        char[] input = s == null ? null : s.toCharArray();
        // TeaPairState.index is shared static state, so the lock stops concurrent decodes from
        // advancing each other's position.
        synchronized (TeaPairState.lock) {
            char[] output = new char[input.length];
            // Reset before the loop so the previous call's final position does not carry over.
            TeaPairState.index = 0;
            char[] block = new char[2];
            while (TeaPairState.index < input.length) {
                block[0] = input[TeaPairState.index];
                block[1] = input[TeaPairState.index + 1];
                // Each pair gets 16 rounds. sum2 starts at 58224 and drops by 40503 per round, so
                // round two uses 17721 and round three uses -22782 in int arithmetic.
                for (int idx = 0, sum2 = 58224; idx < 16; idx++, sum2 -= 40503) {
                    // Since + binds tighter than ^, each update XORs three sums: the half plus
                    // sum2, a key char plus the half shifted left 4, and a key char plus the half
                    // shifted right 5. block[1] changes first and block[0] then uses its new
                    // value, with the compound subtraction wrapping modulo 65536.
                    block[1] -= sum2 + block[0] ^ keyCharC + (block[0] << 4) ^ keyCharD + (block[0] >>> 5);
                    block[0] -=
                        keyCharE + (block[1] >>> 5) ^ keyCharB + (block[1] << 4) ^ block[1] + sum2;
                }
                // Decoded halves go back to the same positions they were read from.
                output[TeaPairState.index] = block[0];
                output[TeaPairState.index + 1] = block[1];
                TeaPairState.index += 2;
            }
            // Only the first length chars are kept, so trailing decoded chars beyond that are
            // dropped.
            return new String(output, 0, length);
        }
    }

    // Decodes with a running state/carry pair seeded from the first and last arguments.
    private static String decodeWithKey(String seedText, char seedMask, String cipherText, int carryOffset, String keyText) {
        // Seed and key text must each hold at least four chars, since state and carry are indexed
        // modulo 4 below.
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        // MultiplyCarryState.index and lastChar are shared static fields, so the whole generation
        // runs under this lock.
        synchronized (MultiplyCarryState.lock) {
            // Working copies, because the generator rewrites state and carry in place on every
            // step.
            char[] state = seedChars.clone();
            char[] carry = keyChars.clone();
            // seedMask changes only the first state char and carryOffset only carry[2], so the
            // same seed and key text yield different streams for different arguments; the added
            // offset wraps modulo 65536.
            state[0] = (char) (seedMask ^ state[0]);
            carry[2] += (char) carryOffset;
            int length = cipherChars.length;
            char[] result = new char[length];
            MultiplyCarryState.index = 0;
            while (true) {
                int pos = MultiplyCarryState.index;
                if (pos >= length) {
                    return new String(result);
                }
                // Slots rotate through 0 to 3. At position 0 the state slot is 0, the carry comes
                // from slot 2 and slot 3 is rewritten; at position 1 these are slots 1, 3 and 0.
                int carryIdx = (pos + 2) % 4;
                int nextIdx = (pos + 3) % 4;
                // Multiply-with-carry step: the new value is (state * 32718 + carry) mod 65535.
                // For state 2 and carry 5 that is 65436 + 5 = 65441, which stays below 65535 and
                // becomes the stream char.
                int product = state[pos % 4] * 32718;
                char carryChar = carry[carryIdx];
                char mixed = (char) ((product + carryChar) % 65535);
                MultiplyCarryState.lastChar = mixed;
                // The next carry uses the old value in slot nextIdx, so it must be computed before
                // the following statement overwrites that slot. For an old value of 3 and carry 5,
                // 98159 / 65535 gives a carry of 1.
                carry[nextIdx] = (char) ((state[nextIdx] * 32718 + carryChar) / 65535);
                state[nextIdx] = mixed;
                int out = MultiplyCarryState.index;
                // The stream char is XORed with the matching cipher char and the three key fields,
                // then truncated to char.
                result[out] = (char) (mixed ^ cipherChars[out] ^ keyLong ^ keyIntA ^ keyCharA);
                MultiplyCarryState.index = out + 1;
            }
        }
    }

    @Override
    final Map<String, BridgeFunction> getHandlers() {
        Map<String, BridgeFunction> map = new HashMap<>();
        map.put(decodeWithKey("", (char) (62831 - (KeyEvent.getMaxKeyCode() >> 16)), "", -735107276 - TextUtils.indexOf("", '0'), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Session context) {
                // Ignores its arguments and returns the mediation manager singleton.
                return resolveMediationManager();
            }
        });
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeWithKey("", (char) ((packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 1), "", Color.rgb(0, 0, 0) + 16777216, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                // Converts an AdType to its PlacementType through the accessor pair below.
                return placementTypeOf((Constants.AdType) list.get(0));
            }
        });
        map.put(decodeBlocks("", 30 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                return readPlacementType(impressionData);
            }
        });
        float length = PointF.length(0.0f, 0.0f);
        map.put(decodeBlocks("", (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 29).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                return readRenderingSdk(impressionData);
            }
        });
        map.put(decodeBlocks("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 36).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                return readRenderingSdkVersion(impressionData);
            }
        });
        map.put(decodeBlocks("", TextUtils.indexOf("", '0') + 30).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                return readDemandSource(impressionData);
            }
        });
        char variantMask = (char) (63305 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodeWithKey("", variantMask, "", 1 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                return readVariantId(impressionData);
            }
        });
        float length4 = PointF.length(0.0f, 0.0f);
        long packedPosition2 = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeWithKey("", (char) (701 - (length4 > 0.0f ? 1 : (length4 == 0.0f ? 0 : -1))), "", -1 - (packedPosition2 < 0L ? -1 : (packedPosition2 == 0L ? 0 : 1)), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                // The primitive double from readNetPayout is boxed for the Object return.
                return readNetPayout(impressionData);
            }
        });
        map.put(decodeBlocks("", View.MeasureSpec.makeMeasureSpec(0, 0) + 27).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                return readCreativeId(impressionData);
            }
        });
        map.put(decodeWithKey("", (char) TextUtils.indexOf("", ""), "", 777695663 - Drawable.resolveOpacity(0, 0), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                return readAdvertiserDomain(impressionData);
            }
        });
        map.put(decodeBlocks("", 27 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                ImpressionData impressionData = (ImpressionData) list.get(0);
                return readCampaignId(impressionData);
            }
        });
        map.put(decodeWithKey("", (char) View.MeasureSpec.getMode(0), "", Color.blue(0), "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                // The two AdsConfig handlers return the appId and store fields exactly as stored,
                // with nothing substituted for null.
                FairBid.AdsConfig adsConfig = (FairBid.AdsConfig) list.get(0);
                return getAppIdOrEmpty(adsConfig);
            }
        });
        map.put(decodeBlocks("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                FairBid.AdsConfig adsConfig = (FairBid.AdsConfig) list.get(0);
                return getStoreOrEmpty(adsConfig);
            }
        });
        map.put(decodeBlocks("", (KeyEvent.getMaxKeyCode() >> 16) + 24).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                MediationConfig mediationConfig = (MediationConfig) list.get(0);
                // Returns the list that MediationConfig hands back, not a copy made here.
                return readAdapterConfigurations(mediationConfig);
            }
        });
        map.put(decodeBlocks("", 18 - Drawable.resolveOpacity(0, 0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                Placement placement = (Placement) list.get(0);
                return adTypeOfPlacement(placement);
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeBlocks("", 17 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                Placement placement = (Placement) list.get(0);
                return getPlacementNameOrEmpty(placement);
            }
        });
        map.put(decodeWithKey("", (char) (TextUtils.indexOf("", '0', 0) + 1), "", ViewConfiguration.getFadingEdgeLength() >> 16, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                MediationManager mediationManager = (MediationManager) list.get(0);
                return readPlacementsHandler(mediationManager);
            }
        });
        map.put(decodeWithKey("", (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 43059), "", (byte) KeyEvent.getModifierMetaStateMask() - 253380797, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                // Maps a string to an AdType constant via parseAdType; an unmatched string gives
                // null.
                return lookupAdType((String) list.get(0));
            }
        });
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decodeBlocks("", 24 - (threadTimeMillis < -1L ? -1 : (threadTimeMillis == -1L ? 0 : 1))).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                // Registration has no result, so the handler returns null.
                applyInterstitialListener((InterstitialListener) list.get(0));
                return null;
            }
        });
        map.put(decodeBlocks("", 19 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                applyRewardedListener((RewardedListener) list.get(0));
                return null;
            }
        });
        map.put(decodeWithKey("", (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 26768), "", Color.blue(0) + 1342065733, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                // Takes no arguments and reports the result of FairBid.assertStarted.
                return checkFairBidStarted();
            }
        });
        // Counter step taken after the table is built; it does not affect the returned map.
        callIndex = (callSeed + 117) % 128;
        return map;
    }

    /**
     * Trace from callSeed 1: callIndex becomes 112, and the inner step 112 + 91 = 203 is odd, so
     * the flag is returned and callSeed becomes 75. The inner call leaves callIndex alone, so
     * callSeed then becomes (112 + 59) % 128 = 43.
     */
    static boolean checkFairBidStarted() {
        callIndex = (callSeed + 111) % 128;
        boolean started = isFairBidStarted();
        callSeed = (callIndex + 59) % 128;
        return started;
    }

    /**
     * Returns the started flag only when callIndex + 91 is odd. Reached from checkFairBidStarted,
     * that step has the parity of callSeed + 202, so it needs an odd callSeed.
     */
    private static boolean isFairBidStarted() {
        int step = callIndex + 91;
        callSeed = step % 128;
        if (step % 2 != 0) {
            return FairBid.assertStarted();
        }
        FairBid.assertStarted();
        throw null;
    }

    /**
     * Returns the list only when callSeed + 29 is even, that is when callSeed is odd; callSeed is
     * not changed here, so the inner helper sees the same odd value.
     */
    static List<AdapterConfiguration> readAdapterConfigurations(MediationConfig mediationConfig) {
        int step = callSeed + 29;
        callIndex = step % 128;
        if (step % 2 == 0) {
            return getAdapterConfigurations(mediationConfig);
        }
        getAdapterConfigurations(mediationConfig);
        throw null;
    }

    /**
     * With callSeed odd, as the caller's returning path ensures, callSeed + 65 and callSeed + 95
     * are both even, so the fetched configurations reach the return. For callSeed 1 the steps are
     * 66 and 96.
     */
    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig mediationConfig) {
        int step = callSeed + 65;
        callIndex = step % 128;
        List<AdapterConfiguration> adapterConfigurations = mediationConfig.getAdapterConfigurations();
        if (step % 2 != 0) {
            int trap = 1 / 0;
        }
        int next = callSeed + 95;
        callIndex = next % 128;
        if (next % 2 == 0) {
            return adapterConfigurations;
        }
        throw null;
    }

    /**
     * The inner read returns when callSeed + 89 is even. With callSeed 1 that step is 90, so the
     * version comes back and callIndex ends at (1 + 55) % 128 = 56.
     */
    static String readRenderingSdkVersion(ImpressionData impressionData) {
        callIndex = (callSeed + 51) % 128;
        String version = readRenderingSdkVersionOrNull(impressionData);
        callIndex = (callSeed + 55) % 128;
        return version;
    }

    private static String readRenderingSdkVersionOrNull(ImpressionData impressionData) {
        int step = callSeed + 89;
        callIndex = step % 128;
        if (step % 2 == 0) {
            return impressionData.getRenderingSdkVersion();
        }
        impressionData.getRenderingSdkVersion();
        throw null;
    }

    /**
     * callSeed is set from callIndex before the inner read, which returns only for an odd
     * callSeed. Because that read writes only callIndex, callSeed + 89 is then even and the domain
     * is passed back.
     */
    static String readAdvertiserDomain(ImpressionData impressionData) {
        callSeed = (callIndex + 17) % 128;
        String advertiserDomain = readAdvertiserDomainOrNull(impressionData);
        int step = callSeed + 89;
        callIndex = step % 128;
        if (step % 2 == 0) {
            return advertiserDomain;
        }
        throw null;
    }

    private static String readAdvertiserDomainOrNull(ImpressionData impressionData) {
        int step = callSeed + 71;
        callIndex = step % 128;
        if (step % 2 == 0) {
            return impressionData.getAdvertiserDomain();
        }
        impressionData.getAdvertiserDomain();
        throw null;
    }

    /**
     * With callIndex 0, callSeed becomes 41, and the inner step 105 is odd, so the payout is read.
     * callSeed then becomes 105, and callIndex ends at (105 + 103) % 128 = 80.
     */
    static double readNetPayout(ImpressionData impressionData) {
        callSeed = (callIndex + 41) % 128;
        double netPayout = readNetPayoutOrNull(impressionData);
        callIndex = (callSeed + 103) % 128;
        return netPayout;
    }

    private static double readNetPayoutOrNull(ImpressionData impressionData) {
        int step = callIndex + 105;
        callSeed = step % 128;
        if (step % 2 != 0) {
            return impressionData.getNetPayout();
        }
        impressionData.getNetPayout();
        throw null;
    }

    /**
     * Returns when callIndex + 13 is odd. For callIndex 0, callSeed becomes 13 and the inner
     * helper sets callIndex to 16. Its step 16 + 75 = 91 is odd, so the id returns with callSeed
     * 91.
     */
    static String readCreativeId(ImpressionData impressionData) {
        int step = callIndex + 13;
        callSeed = step % 128;
        if (step % 2 != 0) {
            return readCreativeIdOrNull(impressionData);
        }
        readCreativeIdOrNull(impressionData);
        throw null;
    }

    /**
     * The id is read before the parity test. That test passes whenever the caller's step was odd,
     * since callIndex here is that odd callSeed plus 3, which is even, and adding 75 makes it odd.
     */
    private static String readCreativeIdOrNull(ImpressionData impressionData) {
        callIndex = (callSeed + 3) % 128;
        String creativeId = impressionData.getCreativeId();
        int step = callIndex + 75;
        callSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 74 / 0;
        }
        return creativeId;
    }

    /**
     * On the returning path callIndex + 113 is odd, which makes callSeed odd. The inner step
     * callSeed + 5 is then even, and so is callSeed + 81, so the demand source is returned.
     */
    static String readDemandSource(ImpressionData impressionData) {
        int step = callIndex + 113;
        callSeed = step % 128;
        if (step % 2 != 0) {
            String demandSource = readDemandSourceOrNull(impressionData);
            int next = callSeed + 81;
            callIndex = next % 128;
            if (next % 2 == 0) {
                return demandSource;
            }
            throw null;
        }
        readDemandSourceOrNull(impressionData);
        throw null;
    }

    /**
     * Reads the demand source before testing callSeed + 5; an even step, as readDemandSource
     * supplies, returns it.
     */
    private static String readDemandSourceOrNull(ImpressionData impressionData) {
        int step = callSeed + 5;
        callIndex = step % 128;
        String demandSource = impressionData.getDemandSource();
        if (step % 2 != 0) {
            int trap = 4 / 0;
        }
        return demandSource;
    }

    /**
     * Returns the singleton when callSeed + 35 is even; for callSeed 1 the step is 36, so
     * callIndex becomes 36 and the instance comes back.
     */
    static MediationManager resolveMediationManager() {
        int step = callSeed + 35;
        callIndex = step % 128;
        if (step % 2 == 0) {
            return getMediationManagerInstance();
        }
        getMediationManagerInstance();
        throw null;
    }

    private static MediationManager getMediationManagerInstance() {
        callIndex = (callSeed + 43) % 128;
        // Fetches the singleton through the Companion accessor of MediationManager, with no parity
        // test.
        MediationManager instance = MediationManager.Companion.getInstance();
        callIndex = (callSeed + 3) % 128;
        return instance;
    }

    /**
     * callSeed is reset from callIndex before the read. The inner read returns only when callIndex
     * is even, which makes callSeed odd, so callSeed + 3 is even and the placement type is
     * returned.
     */
    static PlacementType readPlacementType(ImpressionData impressionData) {
        callSeed = (callIndex + 115) % 128;
        PlacementType placementType = readPlacementTypeOrNull(impressionData);
        int step = callSeed + 3;
        callIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 24 / 0;
        }
        return placementType;
    }

    /**
     * Returns the impression's placement type when callIndex + 49 is odd, that is when callIndex
     * is even; for callIndex 0, callSeed ends at 49.
     */
    private static PlacementType readPlacementTypeOrNull(ImpressionData impressionData) {
        callSeed = (callIndex + 67) % 128;
        PlacementType placementType = impressionData.getPlacementType();
        int step = callIndex + 49;
        callSeed = step % 128;
        if (step % 2 != 0) {
            return placementType;
        }
        throw null;
    }

    /**
     * With callSeed 1, callIndex becomes 24, and the inner helper then sets callIndex to 40 and
     * callSeed to 43. Since 40 + 119 = 159 is odd, the type is returned with callSeed 31.
     */
    static PlacementType placementTypeOf(Constants.AdType adType) {
        callIndex = (callSeed + 23) % 128;
        PlacementType placementType = toPlacementType(adType);
        int step = callIndex + 119;
        callSeed = step % 128;
        if (step % 2 != 0) {
            return placementType;
        }
        throw null;
    }

    /**
     * Reads the placement type straight from the AdType value with no parity test; a null adType
     * fails at this call.
     */
    private static PlacementType toPlacementType(Constants.AdType adType) {
        callIndex = (callSeed + 39) % 128;
        PlacementType placementType = adType.getPlacementType();
        callSeed = (callIndex + 3) % 128;
        return placementType;
    }

    /**
     * The inner read returns only for an odd callSeed, and its second step, callSeed + 124, is
     * then odd too, so the value comes back. callIndex is afterwards reset from the updated
     * callSeed.
     */
    static String readRenderingSdk(ImpressionData impressionData) {
        callIndex = (callSeed + 113) % 128;
        String renderingSdk = readRenderingSdkOrNull(impressionData);
        callIndex = (callSeed + 113) % 128;
        return renderingSdk;
    }

    private static String readRenderingSdkOrNull(ImpressionData impressionData) {
        int step = callSeed + 23;
        callIndex = step % 128;
        if (step % 2 == 0) {
            String renderingSdk = impressionData.getRenderingSdk();
            int next = callIndex + 101;
            callSeed = next % 128;
            if (next % 2 != 0) {
                return renderingSdk;
            }
            throw null;
        }
        impressionData.getRenderingSdk();
        throw null;
    }

    /**
     * Returns the campaign id when callSeed + 95 is even; the inner helper reads it
     * unconditionally and only advances the counters.
     */
    static String readCampaignId(ImpressionData impressionData) {
        int step = callSeed + 95;
        callIndex = step % 128;
        if (step % 2 == 0) {
            return readCampaignIdOrNull(impressionData);
        }
        readCampaignIdOrNull(impressionData);
        throw null;
    }

    private static String readCampaignIdOrNull(ImpressionData impressionData) {
        callSeed = (callIndex + 119) % 128;
        String campaignId = impressionData.getCampaignId();
        callIndex = (callSeed + 19) % 128;
        return campaignId;
    }

    /**
     * The inner read happens first, and the id is returned when callSeed + 11 is even; for
     * callSeed 1 the step is 12.
     */
    static String readVariantId(ImpressionData impressionData) {
        int step = callSeed + 11;
        callIndex = step % 128;
        String variantId = readVariantIdOrNull(impressionData);
        if (step % 2 != 0) {
            int trap = 36 / 0;
        }
        return variantId;
    }

    private static String readVariantIdOrNull(ImpressionData impressionData) {
        callSeed = (callIndex + 79) % 128;
        String variantId = impressionData.getVariantId();
        callSeed = (callIndex + 65) % 128;
        return variantId;
    }

    /**
     * This method and getAppIdValue test steps built from the same callIndex, 37 and 121 above it,
     * so both pass or both fail together. For callIndex 0 both steps are odd, and the appId field
     * is returned as read.
     */
    static String getAppIdOrEmpty(FairBid.AdsConfig adsConfig) {
        int step = callIndex + 37;
        callSeed = step % 128;
        String appId = getAppIdValue(adsConfig);
        if (step % 2 == 0) {
            int trap = 28 / 0;
        }
        return appId;
    }

    private static String getAppIdValue(FairBid.AdsConfig adsConfig) {
        int step = callIndex + 121;
        callSeed = step % 128;
        String appId = adsConfig.appId;
        if (step % 2 == 0) {
            int trap = 57 / 0;
        }
        return appId;
    }

    /**
     * No parity test on this path. For callSeed 1, callIndex becomes 60, and the inner helper sets
     * callIndex to 64 and callSeed to 95; callSeed then ends at (64 + 123) % 128 = 59.
     */
    static String getStoreOrEmpty(FairBid.AdsConfig adsConfig) {
        callIndex = (callSeed + 59) % 128;
        String stvalue = getStoreValue(adsConfig);
        callSeed = (callIndex + 123) % 128;
        return stvalue;
    }

    private static String getStoreValue(FairBid.AdsConfig adsConfig) {
        callIndex = (callSeed + 63) % 128;
        String str = adsConfig.store;
        callSeed = (callIndex + 31) % 128;
        return str;
    }

    /**
     * The inner helper installs the listener before any parity test here. From callSeed 1 the
     * inner helper leaves callSeed at 53, and 53 + 73 = 126 is even, so the method completes.
     */
    static void applyInterstitialListener(InterstitialListener interstitialListener) {
        callIndex = (callSeed + 43) % 128;
        registerInterstitialListener(interstitialListener);
        int step = callSeed + 73;
        callIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 32 / 0;
        }
    }

    private static void registerInterstitialListener(InterstitialListener interstitialListener) {
        callIndex = (callSeed + 57) % 128;
        Interstitial.setInterstitialListener(interstitialListener);
        callSeed = (callIndex + 123) % 128;
    }

    /**
     * Rewarded.setRewardedListener runs before either parity test. With callSeed 1 the step is 28
     * (even) and the inner step 28 + 109 = 137 is odd, so callIndex ends at (9 + 15) % 128 = 24.
     */
    static void applyRewardedListener(RewardedListener rewardedListener) {
        int step = callSeed + 27;
        callIndex = step % 128;
        registerRewardedListener(rewardedListener);
        if (step % 2 == 0) {
            callIndex = (callSeed + 15) % 128;
            return;
        }
        throw null;
    }

    private static void registerRewardedListener(RewardedListener rewardedListener) {
        int step = callIndex + 109;
        callSeed = step % 128;
        Rewarded.setRewardedListener(rewardedListener);
        if (step % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * On the returning path callIndex + 105 is odd and becomes callSeed. parseAdType writes only
     * callIndex, so callSeed + 55 is then even and the constant is returned.
     */
    static Constants.AdType lookupAdType(String s) {
        int step = callIndex + 105;
        callSeed = step % 128;
        Constants.AdType adType = parseAdType(s);
        if (step % 2 == 0) {
            int trap = 67 / 0;
        }
        int next = callSeed + 55;
        callIndex = next % 128;
        if (next % 2 == 0) {
            return adType;
        }
        throw null;
    }

    /**
     * Uses the same two-stage match as resolveClass, over four AdType names. The index starts at
     * -1 and is set only on a confirmed match, so an unknown string returns null, while a null
     * string fails at hashCode.
     */
    private static Constants.AdType parseAdType(String s) {
        int index = -1;
        switch (s.hashCode()) {
            case -1372958932: {
                char mask = (char) (ViewConfiguration.getTapTimeout() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                if (s.equals(decodeWithKey("", mask, "", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1, "").intern())) {
                    callIndex = (callSeed + 33) % 128;
                    index = 2;
                }
                break;
            }
            case 433141802:
                if (s.equals(decodeBlocks("", KeyEvent.normalizeMetaState(0) + 7).intern())) {
                    index = 0;
                }
                break;
            case 543046670:
                if (s.equals(decodeWithKey("", (char) View.MeasureSpec.makeMeasureSpec(0, 0), "", TextUtils.getOffsetBefore("", 0), "").intern())) {
                    index = 3;
                }
                break;
            case 1951953708: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (s.equals(decodeWithKey("", (char) ((zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 54071), "", ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern())) {
                    index = 1;
                }
                break;
            }
            default:
                break;
        }
        switch (index) {
            case 0:
                return Constants.AdType.UNKNOWN;
            case 1:
                return Constants.AdType.BANNER;
            case 2:
                return Constants.AdType.INTERSTITIAL;
            case 3:
                return Constants.AdType.REWARDED;
            default:
                callIndex = (callSeed + 61) % 128;
                return null;
        }
    }

    /**
     * Reads the ad type when callIndex + 99 is odd; callSeed is then odd, so the inner step
     * callSeed + 71 is even and the value comes back.
     */
    static Constants.AdType adTypeOfPlacement(Placement placement) {
        int step = callIndex + 99;
        callSeed = step % 128;
        if (step % 2 != 0) {
            Constants.AdType adType = getPlacementAdType(placement);
            callIndex = (callSeed + 21) % 128;
            return adType;
        }
        getPlacementAdType(placement);
        throw null;
    }

    private static Constants.AdType getPlacementAdType(Placement placement) {
        int step = callSeed + 71;
        callIndex = step % 128;
        Constants.AdType adType = placement.getAdType();
        if (step % 2 != 0) {
            int trap = 65 / 0;
        }
        callSeed = (callIndex + 79) % 128;
        return adType;
    }

    /**
     * The inner helper returns the name only for an odd callSeed, after which callIndex + 11 has
     * the parity of callSeed + 136 and is odd, so the name is returned as Placement reports it.
     */
    static String getPlacementNameOrEmpty(Placement placement) {
        callIndex = (callSeed + 57) % 128;
        String placementName = getPlacementName(placement);
        int step = callIndex + 11;
        callSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 38 / 0;
        }
        return placementName;
    }

    private static String getPlacementName(Placement placement) {
        int step = callSeed + 125;
        callIndex = step % 128;
        if (step % 2 == 0) {
            return placement.getName();
        }
        placement.getName();
        throw null;
    }

    /**
     * callIndex is set from callSeed first, and the inner getter returns only when callIndex is
     * even. Because that getter writes only callSeed, callIndex + 113 is then odd and the handler
     * is returned.
     */
    static PlacementsHandler readPlacementsHandler(MediationManager mediationManager) {
        callIndex = (callSeed + 37) % 128;
        PlacementsHandler placementsHandler = getPlacementsHandler(mediationManager);
        int step = callIndex + 113;
        callSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 39 / 0;
        }
        return placementsHandler;
    }

    private static PlacementsHandler getPlacementsHandler(MediationManager mediationManager) {
        int step = callIndex + 37;
        callSeed = step % 128;
        if (step % 2 != 0) {
            return mediationManager.getPlacementsHandler();
        }
        mediationManager.getPlacementsHandler();
        throw null;
    }
}
