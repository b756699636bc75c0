/*
 * Exposes Tapjoy SDK objects to the generic BaseBridge machinery by name. getHandlers builds a map
 * from decoded string keys to BridgeFunction callbacks. Each callback casts its arguments to
 * Tapjoy types and forwards them to one private static accessor. resolveClass turns a decoded
 * class name into a Tapjoy Class through a hash switch, an equality check and a second index
 * switch. Both paths produce their strings through decodeTable or decodeStream, which read shared
 * static key fields and lock their own static cursor state, while the static counters flowIndex
 * and flowCounter are rewritten by every non-decoder method except the constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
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

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of BaseBridge that supplies the Tapjoy-specific handler map, class lookup and SDK
 * version through its three overridden methods.
 */
public final class TapjoyPlacementBridge extends BaseBridge {

    // Counters that steer the branches below.
    private static int flowCounter = 1;
    /**
     * Every update sets one counter to the other counter plus an odd constant, reduced modulo 128.
     * Each write therefore flips parity relative to its source, and from the defaults 1 and 0 both
     * counters stay in 0 to 127 without overflow. No lock guards them, so concurrent callers can
     * interleave their updates.
     */
    private static int flowIndex;

    // Key material for the string decoders.
    private static char keyChar = '\ucf58';
    /**
     * Together with keyLong and keyChar, XORed into every character that decodeStream emits.
     */
    private static int keyInt;
    private static long keyLong;
    /**
     * Source table for decodeTable; each call reads the slice from index start through start +
     * length - 1.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplied by the character position in decodeTable. Position 0 is masked only by the call's
     * key, while position 1 also takes the low 16 bits of tableKey, and so on.
     */
    private static long tableKey = 5513364116228488401L;

    /**
     * Passes the adapter name unchanged to BaseBridge.
     */
    public TapjoyPlacementBridge(String adapterName) {
        super(adapterName);
    }

    /**
     * Builds a fresh HashMap on every call through eight put calls, each keyed by an interned
     * decoded name. Every callback reads its arguments by position from functionArgs. A list that
     * is too short fails in List.get with IndexOutOfBoundsException, and an element of the wrong
     * type fails the cast with ClassCastException, both before any Tapjoy call is made.
     */
    @Override
    final Map<String, BridgeFunction> getHandlers() {
        Map<String, BridgeFunction> map = new HashMap<>();

        // The three decodeTable arguments are, in order, the key char, the result length and the
        // start index in encodedChars; each is a constant adjusted by a platform call.
        map.put(decodeTable((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43932),
                16 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 198)
                .intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> functionArgs, Session callContext) {
                // Element 0 must be TJPlacementData; the handler returns the placement name as the
                // bridge result.
                return getPlacementName((TJPlacementData) functionArgs.get(0));
            }
        });

        float maxVolume = AudioTrack.getMaxVolume();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested conditionals fold maxVolume and packedPositionForGroup into -1, 0 or 1 before
        // adding them to a constant, so only the sign of each value reaches decodeTable.
        map.put(decodeTable((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 214).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> functionArgs, Session callContext) {
                // Returns whatever getUrl yields for the placement data passed as element 0.
                return getUrl((TJPlacementData) functionArgs.get(0));
            }
        });

        // This key comes from decodeStream instead. Its four-character state argument gives the
        // keystream four rotating slots, and its int argument is added into the third state slot
        // before decoding.
        map.put(decodeStream("", (char) ((android.os.Process.myTid() >> 22) + 59387),
                "",
                -2104226133 - ImageFormat.getBitsPerPixel(0), "\0\0\0\0").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> functionArgs, Session callContext) {
                return getHttpResponse((TJPlacementData) functionArgs.get(0));
            }
        });

        // The title entry computes its key, length and start into locals first; they play the same
        // three roles as the inline arguments above.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char titleKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int titleLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeTable(titleKey, titleLength, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 219)
                .intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> functionArgs, Session callContext) {
                // Element 0 here is a TJPlacement, not TJPlacementData.
                return getPlacementTitle((TJPlacement) functionArgs.get(0));
            }
        });

        char listenerKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52976);
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decodeTable(listenerKey, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11,
                android.os.Process.getGidForName("") + 228).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> functionArgs, Session callContext) {
                // Returns the placement's current TJPlacementListener, which may be whatever the
                // SDK holds, including null.
                return getPlacementListener((TJPlacement) functionArgs.get(0));
            }
        });

        map.put(decodeTable((char) View.MeasureSpec.makeMeasureSpec(0, 0), View.resolveSize(0, 0) + 16,
                android.os.Process.getGidForName("") + 239).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> functionArgs, Session callContext) {
                return getVideoListener((TJPlacement) functionArgs.get(0));
            }
        });

        // This is the only handler that takes two arguments: element 0 is the placement and
        // element 1 the video listener. It returns null because a BridgeFunction must return an
        // Object.
        map.put(decodeTable((char) (28801 - ExpandableListView.getPackedPositionType(0L)),
                16 - TextUtils.indexOf("", ""),
                254 - Gravity.getAbsoluteGravity(0, 0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> functionArgs, Session callContext) {
                setVideoListener((TJPlacement) functionArgs.get(0),
                        (TJPlacementVideoListener) functionArgs.get(1));
                return null;
            }
        });

        // Key is the mirror of '0' minus 48, the char code of '0'.
        char lastUrlKey = (char) (AndroidCharacter.getMirror('0') - 48);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        map.put(decodeTable(lastUrlKey, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9,
                270 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> functionArgs, Session callContext) {
                // Element 0 must be a TJSplitWebView; the handler forwards it to getLastUrl.
                return getLastUrl((TJSplitWebView) functionArgs.get(0));
            }
        });

        // On a first call with flowIndex still at its default 0, next is 91, flowCounter becomes
        // 91, and the odd sum returns the map.
        int next = flowIndex + 91;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return map;
        }
        throw null;
    }

    /**
     * Matches the name in two stages. The hash switch narrows it to one candidate, and name.equals
     * against the decoded candidate rules out hash collisions, leaving index at -1 on a mismatch
     * or an unknown hash. The second switch turns the index into a Class, and -1 or any unlisted
     * value gives null. A null name fails at hashCode with NullPointerException.
     */
    @Override
    final Class resolveClass(String name) {
        // Runs before the name is examined, so even a failed lookup advances the counter.
        flowIndex = (flowCounter + 121) % 128;
        // Starts at 2 because one case breaks without assigning on a match, letting that name
        // resolve through index 2 to TJContentActivity.
        int index = 2;
        switch (name.hashCode()) {
            case -1983375197: {
                char seed = (char) (45914 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeStream("", seed,
                        "",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 757554259, "\0\0\0\0").intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            }
            case -1687314074: {
                char seed = (char) (43132 - TextUtils.getOffsetAfter("", 0));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeStream("", seed,
                        "",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 423057879, "\0\0\0\0")
                        .intern())) {
                    // On a match, the index depends on the parity of flowIndex + 95; an odd sum
                    // gives 8, which the second switch maps to Browser.
                    int next = flowIndex + 95;
                    flowCounter = next % 128;
                    index = next % 2 == 0 ? 82 : 8;
                    break;
                }
                index = -1;
                break;
            }
            case -1640254126: {
                char seed = (char) TextUtils.indexOf("", "");
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeTable(seed, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16,
                        TextUtils.lastIndexOf("", '0', 0) + 1).intern())) {
                    // A match leaves index at its initial 2.
                    break;
                }
                index = -1;
                break;
            }
            case -1628534628:
                if (name.equals(decodeStream("", (char) KeyEvent.getDeadChar(0, 0),
                        "",
                        ExpandableListView.getPackedPositionType(0L) + 1727832402, "\0\0\0\0").intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1429063965: {
                // The test is negated: a mismatch sets -1 and exits early, and only a match
                // advances flowCounter and selects index 14, TJPlacementListener.
                if (!name.equals(decodeTable((char) TextUtils.indexOf("", ""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19,
                        76 - android.os.Process.getGidForName("")).intern())) {
                    index = -1;
                    break;
                }
                flowCounter = (flowIndex + 25) % 128;
                index = 14;
                break;
            }
            case -1414965228:
                if (name.equals(decodeStream("",
                        (char) (23776 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        "",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1256822090, "\0\0\0\0").intern())) {
                    // The counter moves only when the name matches; a mismatch leaves flowIndex
                    // alone.
                    flowIndex = (flowCounter + 13) % 128;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1147119309: {
                char seed = (char) (-1 - android.os.Process.getGidForName(""));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeStream("", seed,
                        "",
                        1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "\0\0\0\0").intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case -872754855: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeTable((char) ((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                        15 - (ViewConfiguration.getFadingEdgeLength() >> 16), KeyEvent.getDeadChar(0, 0) + 45)
                        .intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case -721136035: {
                char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeTable(seed,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7,
                        69 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -668579974: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeStream("",
                        (char) (20851 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        "",
                        -222100765 - (ViewConfiguration.getWindowTouchSlop() >> 8), "\0\0\0\0").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -593336436: {
                if (!name.equals(decodeTable((char) (-16777216 - Color.rgb(0, 0, 0)),
                        23 - TextUtils.getOffsetAfter("", 0),
                        150 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = -1;
                    break;
                }
                flowIndex = (flowCounter + 13) % 128;
                index = 23;
                break;
            }
            case -217417742:
                if (name.equals(decodeStream("", (char) TextUtils.indexOf("", ""),
                        "",
                        Color.red(0) + 359531453, "\0\0\0\0").intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 178410181:
                if (name.equals(decodeTable((char) (android.os.Process.myTid() >> 22),
                        25 - TextUtils.indexOf("", ""),
                        173 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    // On a match, an odd flowIndex + 65 selects 25, which maps to TJSplitWebView
                    // like index 24.
                    int next = flowIndex + 65;
                    flowCounter = next % 128;
                    index = next % 2 == 0 ? 107 : 25;
                    break;
                }
                index = -1;
                break;
            case 206635148: {
                char seed = (char) (52312 - MotionEvent.axisFromString(""));
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeStream("", seed,
                        "",
                        length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "\0\0\0\0").intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 268330895: {
                char seed = (char) TextUtils.getOffsetBefore("", 0);
                float length = PointF.length(0.0F, 0.0F);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeTable(seed, 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 134).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case 327820672:
                if (name.equals(decodeStream("", (char) (ImageFormat.getBitsPerPixel(0) + 1),
                        "",
                        -1 - TextUtils.indexOf("", '0'), "\0\0\0\0").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 705136807:
                if (name.equals(decodeStream("", (char) View.getDefaultSize(0, 0),
                        "",
                        android.os.Process.myPid() >> 22, "\0\0\0\0").intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case 741045788: {
                char seed = (char) (9066 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeStream("", seed,
                        "",
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1383974446,
                        "\0\0\0\0").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 832039888:
                if (name.equals(decodeTable((char) (ExpandableListView.getPackedPositionGroup(0L) + 33164),
                        22 - ImageFormat.getBitsPerPixel(0), 111 - (ViewConfiguration.getJumpTapTimeout() >> 16))
                        .intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 906946425: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeTable((char) (1
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 96).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case 1317517621:
                if (name.equals(decodeStream("",
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 40852),
                        "",
                        TextUtils.getOffsetAfter("", 0), "\0\0\0\0").intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1504750787:
                if (name.equals(decodeTable((char) Color.blue(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 9,
                        TextUtils.lastIndexOf("", '0') + 61).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1519750415:
                if (name.equals(decodeStream("", (char) (MotionEvent.axisFromString("") + 1),
                        "",
                        275562777 - TextUtils.lastIndexOf("", '0'), "\0\0\0\0").intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1815593736:
                if (name.equals(decodeStream("", (char) ExpandableListView.getPackedPositionGroup(0L),
                        "", TextUtils.indexOf("", "", 0) + 565115027, "\0\0\0\0")
                        .intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1891461874: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (!name.equals(decodeStream("",
                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        "",
                        AndroidCharacter.getMirror('0') + 1261530871, "\0\0\0\0").intern())) {
                    index = -1;
                    break;
                }
                flowIndex = (flowCounter + 117) % 128;
                index = 17;
                break;
            }
            case 2041573826: {
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeTable((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        Color.blue(0) + 28,
                        ImageFormat.getBitsPerPixel(0) + 18).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Paired indices share a class: 0 and 1 give TJAdUnitActivity and 2 and 3 give
        // TJContentActivity, and likewise 5/6, 7/8, 9/10, 11/12 and 24/25. Two different names can
        // therefore resolve to the same class.
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                // Indices 16 and 17 resolve to listener interfaces nested inside TJAdUnit rather
                // than top-level types.
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            // Reached for -1, the marker for a mismatch or an unknown hash.
            default:
                return null;
        }
    }


    /**
     * Forwards to TJPlacementData.getPlacementName; the counter writes before and after the call
     * do not touch the returned value.
     */
    private static String getPlacementName(TJPlacementData placementData) {
        flowIndex = (flowCounter + 47) % 128;
        String placementName = placementData.getPlacementName();
        flowCounter = (flowIndex + 53) % 128;
        return placementName;
    }


    /**
     * Reads the URL stored on the placement data; a null placementData fails with
     * NullPointerException at the getUrl call.
     */
    private static String getUrl(TJPlacementData placementData) {
        flowIndex = (flowCounter + 91) % 128;
        String url = placementData.getUrl();
        int next = flowCounter + 61;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 75 / 0;
        }
        return url;
    }


    /**
     * Fetches the stored HTTP response through getHttpResponse, then returns it only when
     * flowIndex + 31 is odd.
     */
    private static String getHttpResponse(TJPlacementData placementData) {
        int step = flowIndex + 19;
        flowCounter = step % 128;
        String httpResponse = placementData.getHttpResponse();
        if (step % 2 == 0) {
            int trap = 90 / 0;
        }
        int next = flowIndex + 31;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return httpResponse;
        }
        throw null;
    }

    /**
     * The title handler returns TJPlacement.getName, the placement's name, rather than a separate
     * title field.
     */
    private static String getPlacementTitle(TJPlacement placement) {
        int step = flowIndex + 27;
        flowCounter = step % 128;
        String name = placement.getName();
        if (step % 2 == 0) {
            int trap = 59 / 0;
        }
        return name;
    }


    /**
     * Returns the web view's last URL on the branch where flowCounter + 87 is even, advancing
     * flowIndex from flowCounter just before returning.
     */
    private static String getLastUrl(TJSplitWebView webView) {
        int step = flowCounter + 87;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            String lastUrl = webView.getLastUrl();
            flowIndex = (flowCounter + 49) % 128;
            return lastUrl;
        }
        webView.getLastUrl();
        throw null;
    }

    /**
     * Forwards to TJPlacement.getListener, then advances flowCounter from the freshly written
     * flowIndex.
     */
    private static TJPlacementListener getPlacementListener(
            TJPlacement placement) {
        flowIndex = (flowCounter + 75) % 128;
        TJPlacementListener listener = placement.getListener();
        flowCounter = (flowIndex + 9) % 128;
        return listener;
    }

    /**
     * Reads the placement's video listener, then sets flowIndex from flowCounter + 25 and returns
     * the listener only when that sum is even.
     */
    private static TJPlacementVideoListener getVideoListener(
            TJPlacement placement) {
        flowIndex = (flowCounter + 23) % 128;
        TJPlacementVideoListener videoListener = placement.getVideoListener();
        int next = flowCounter + 25;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return videoListener;
    }

    /**
     * The listener is set before the parity check, so the placement holds the new listener
     * whichever branch follows.
     */
    private static void setVideoListener(TJPlacement placement,
                                         TJPlacementVideoListener listener) {
        int step = flowIndex + 123;
        flowCounter = step % 128;
        placement.setVideoListener(listener);
        if (step % 2 == 0) {
            throw null;
        }
        flowIndex = (flowCounter + 31) % 128;
    }

    /**
     * Reports the value of Tapjoy.getVersion(), returning it when flowCounter + 121 is even.
     */
    @Override
    public final String getSdkVersion() {
        int step = flowIndex + 11;
        flowCounter = step % 128;
        String version = Tapjoy.getVersion();
        if (step % 2 == 0) {
            int trap = 54 / 0;
        }
        int next = flowCounter + 121;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            return version;
        }
        throw null;
    }

    // Decodes a string from seed, data and state characters with a rolling keystream.
    private static String decodeStream(String seed, char key, String data, int offset, String state) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // The lock serializes use of KeystreamState.index and current, which are static and shared
        // by all callers. Without it, two threads would advance one cursor and mix their outputs.
        synchronized (KeystreamState.lock) {
            // Works on clones, folds key into the first seed char and adds offset to the third
            // state char, all before any output character is produced.
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (key ^ seedCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            KeystreamState.index = 0;
            while (true) {
                int position = KeystreamState.index;
                if (position >= length) {
                    return new String(result);
                }
                // Four slots rotate. At position 0 the keystream reads seed slot 0 and state slot
                // 2 and writes slot 3; at position 1 it reads seed 1 and state 3 and writes slot
                // 0. The pattern repeats every four characters.
                int nextSlot = (position + 2) % 4;
                int carrySlot = (position + 3) % 4;
                int product = seedCopy[position % 4] * 32718;
                char carry = stateCopy[nextSlot];
                char mixed = (char) ((product + carry) % 65535);
                KeystreamState.current = mixed;
                stateCopy[carrySlot] = (char) ((seedCopy[carrySlot] * 32718 + carry) / 65535);
                // Replacing the seed slot with the new keystream char makes later positions depend
                // on earlier output.
                seedCopy[carrySlot] = mixed;
                int current = KeystreamState.index;
                // XORs the keystream char with the data char and the three static key fields; the
                // char cast keeps only the low 16 bits of the long and int terms.
                result[current] = (char) (mixed ^ dataChars[current] ^ keyLong ^ keyInt ^ keyChar);
                KeystreamState.index = current + 1;
            }
        }
    }

    // Decodes a slice of the encoded character table.
    private static String decodeTable(char key, int length, int start) {
        // The same locking reason applies as in decodeStream: TableState.index is one static
        // cursor shared by every caller.
        synchronized (TableState.lock) {
            char[] result = new char[length];
            TableState.index = 0;
            while (true) {
                int position = TableState.index;
                if (position >= length) {
                    return new String(result);
                }
                // Each char is table[start + position] XOR (position * tableKey) XOR key, keeping
                // the low 16 bits. At position 0 the middle term is 0, so the first char is just
                // the table char XOR key.
                result[position] = (char) (encodedChars[start + position] ^ position * tableKey ^ key);
                position++;
                // The advanced position goes back to the shared cursor, which the loop re-reads at
                // its top to decide whether to stop.
                TableState.index = position;
            }
        }
    }
}
