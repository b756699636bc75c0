/*
 * Adapts a third-party ad SDK to the shared bridge framework. resolveClass maps a fully qualified
 * class name to one of the SDK's classes. getHandlers exposes two named functions that attach
 * listeners to interstitial and rewarded ad objects, and getSdkVersion reports the SDK's version.
 * Every name string that is compared or used as a map key is computed at run time by decodeString
 * or decryptString. Both of those serialize on a shared lock because they keep their loop counters
 * in shared static fields rather than in locals.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryBridge extends BaseBridge {

    public OguryBridge(String adapterName) {
        super(adapterName);
    }

    /**
     * The handlers cast their arguments before calling these helpers, so an argument of the wrong
     * type fails with ClassCastException in the handler and never gets here.
     */
    private static void setRewardedListener(OguryRewardedAd rewardedAd, OguryRewardedAdListener listener) {
        rewardedAd.setListener(listener);
    }

    private static void setInterstitialListener(OguryInterstitialAd interstitialAd, OguryInterstitialAdListener listener) {
        interstitialAd.setListener(listener);
    }

    @Override
    final Class resolveClass(String fqcn) {
        // index links the two switches: the first sets it from the name and the second turns it
        // into a Class, with -1 meaning no match.
        int index;
        // Switching on hashCode narrows the name to one candidate. The equals check in each case
        // is still needed because different strings can share a hash, and any mismatch falls back
        // to -1.
        switch (fqcn.hashCode()) {
            case -1704786309:
                // Each comparison string is rebuilt on every call, from arguments computed from
                // platform values. intern() returns the pooled instance, but equals compares
                // content either way.
                if (fqcn.equals(decryptString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63804),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 20, AndroidCharacter.getMirror('0') + 1).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -734879533: {
                float length = PointF.length(0.0F, 0.0F);
                // The nested ternary reduces a float to its sign, -1, 0 or 1, so the argument
                // becomes a fixed base plus or minus one. A length of 0.0F gives 0 and leaves the
                // base unchanged.
                if (fqcn.equals(decryptString((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 60133),
                        10 - TextUtils.indexOf("", '0', 0, 0), 89 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 76142724: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (fqcn.equals(decryptString((char) (10322 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        TextUtils.indexOf("", "") + 5,
                        69 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 82913255: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (fqcn.equals(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 280,
                        26 - TextUtils.indexOf("", '0', 0, 0), "",
                        20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), false).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case 186993737: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (fqcn.equals(decodeString(278 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        TextUtils.indexOf("", '0', 0) + 24, "",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18, true).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case 1169123445: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The same sign reduction is applied to a long here: a negative CPU time gives -1,
                // zero gives 0 and a positive value gives 1, moving the length around 14.
                if (fqcn.equals(decryptString((char) (47065 - AndroidCharacter.getMirror('0')),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14,
                        (byte) KeyEvent.getModifierMetaStateMask() + 75).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 1789379091: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                if (fqcn.equals(decodeString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 280,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19, "",
                        3 - TextUtils.indexOf("", "", 0), true).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case 1866202823:
                if (fqcn.equals(decryptString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        TextUtils.getCapsMode("", 0, 0) + 49, TextUtils.indexOf("", '0', 0) + 1).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices 0 and 1 both resolve to the same activity class, while each other index maps to
        // its own class. An unrecognised name returns null instead of throwing.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
                return Ogury.class;
            case 3:
                return OguryInterstitialAd.class;
            case 4:
                return OguryInterstitialAdListener.class;
            case 5:
                return OguryRewardedAd.class;
            case 6:
                return OguryRewardedAdListener.class;
            case 7:
                return OguryReward.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeFunction> getHandlers() {
        // A fresh map is built on each call, so changes one caller makes are not seen by another.
        Map<String, BridgeFunction> handlers = new HashMap<>();
        float complexToFloat = TypedValue.complexToFloat(0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The handler reads values.get(0) as the interstitial ad and values.get(1) as its
        // listener. It ignores the session and returns null because setting a listener has no
        // result. A list with fewer than two entries throws IndexOutOfBoundsException.
        handlers.put(decodeString(280 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 25 - Color.green(0), "",
                3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), true).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> values, Session session) {
                OguryBridge.setInterstitialListener((OguryInterstitialAd) values.get(0), (OguryInterstitialAdListener) values.get(1));
                return null;
            }
        });
        float length = PointF.length(0.0F, 0.0F);
        // The rewarded handler follows the same positional contract. If its key decoded to the
        // same string as the first key, this put would replace the interstitial handler.
        handlers.put(decryptString((char) (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21,
                100 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> values, Session session) {
                OguryBridge.setRewardedListener((OguryRewardedAd) values.get(0), (OguryRewardedAdListener) values.get(1));
                return null;
            }
        });
        return handlers;
    }

    // Shifts each character, then optionally rotates and reverses the result.
    private static String decodeString(int shift, int length, String source, int rotation, boolean reverse) {
        // A null source gives a null array, so the loop throws NullPointerException once length is
        // positive. length must also not exceed the source's length.
        char[] sourceChars = source != null ? source.toCharArray() : null;

        // The lock guards CharCipherState's shared index, current and rotate fields, which the
        // loops use as working variables. Without it, concurrent calls would overwrite each
        // other's positions.
        synchronized (CharCipherState.lock)
        {
            char[] inCharArr = sourceChars;
            char[] outCharArr = new char[length];
            CharCipherState.index = 0;
            for (; CharCipherState.index < length; CharCipherState.index = CharCipherState.index + 1)
            {
                CharCipherState.current = inCharArr[CharCipherState.index];
                // Each output char is the input char plus shift minus keyOffset, wrapped to 16
                // bits by the cast. For an input of 65 with shift 280 and keyOffset 176, the
                // result is 65 + 280 - 176 = 169.
                outCharArr[CharCipherState.index] = (char)(CharCipherState.current + shift);
                outCharArr[CharCipherState.index] = (char)(outCharArr[CharCipherState.index] - keyOffset);
            }

            // Rotation moves the first rotation chars to the end. The first arraycopy takes a
            // snapshot, the second writes the snapshot's head to the tail, and the third writes
            // the rest to the front. "abcde" rotated by 2 becomes "cdeab". A rotation larger than
            // length makes arraycopy throw, and zero or less skips this step.
            if (rotation > 0)
            {
                CharCipherState.rotate = rotation;
                char[] rotated = new char[length];
                System.arraycopy(outCharArr, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, outCharArr, length - CharCipherState.rotate, CharCipherState.rotate);
                System.arraycopy(rotated, CharCipherState.rotate, outCharArr, 0, length - CharCipherState.rotate);
            }

            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse)
            {
                char[] reversed = new char[length];
                for (CharCipherState.index = 0; CharCipherState.index < length; CharCipherState.index = CharCipherState.index + 1) {
                    reversed[CharCipherState.index] = outCharArr[(length - CharCipherState.index - 1)];
                }
                outCharArr = reversed;
            }

            return new String(outCharArr);
        }
    }

    /**
     * Catching Throwable also covers linkage errors such as NoClassDefFoundError when the SDK
     * classes are absent, and every failure is reported as null.
     */
    @Override
    public final String getSdkVersion() {
        try {
            return Ogury.getSdkVersion();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * decryptString multiplies this by each position. After the final char cast, only the low 16
     * bits of keyLong affect the result.
     */
    private static long keyLong = -394936045942593533L;

    /**
     * decodeString subtracts this from every char after adding the shift.
     */
    private static int keyOffset = 176;

    /**
     * decryptString reads length entries from here, starting at offset, so offset + length must
     * not exceed the array's size.
     */
    private static char[] keyChars = {};

    // XOR-decodes a slice of keyChars using the position and the given key.
    private static String decryptString(char key, int length, int offset) {
        // This lock serves the same purpose as in decodeString, here for DecodeState's shared
        // index.
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.DecodeState.lock)
        {
            char[] decoded = new char[length];
            com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index = 0;
            for (; com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index < length; com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index = com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index + 1) {
                // Output char i is keyChars[offset + i] XOR (i * keyLong) XOR key, truncated to 16
                // bits. At i = 0 the middle term is zero, so the first char is just
                // keyChars[offset] XOR key.
                decoded[com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index] = (char)(keyChars[(offset + com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index)] ^ com.ironsource.adqualitysdk.sdk.bridge.DecodeState.index * keyLong ^ key);
            }
            return new String(decoded);
        }
    }
}
