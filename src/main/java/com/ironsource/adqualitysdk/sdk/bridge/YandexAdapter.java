/*
 * Exposes a set of Yandex Mobile Ads classes and calls to a generic bridge. resolveClass turns a
 * name into one of the SDK's classes. getHandlers maps names to BridgeFunction callbacks that
 * unpack positional arguments and call one static helper each. getSdkVersion reports the library
 * version. Every name that resolveClass compares against, and every handler key, is built at run
 * time by decodeString or decodeChars, which read static character tables while holding a lock.
 * The helpers share two static counters; each call advances them modulo 128, and their parity
 * picks the branch a helper runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseBridge subclass whose constructor only forwards the adapter name; its behavior lives in the
 * three overrides and the private static helpers below.
 */
public final class YandexAdapter extends BaseBridge {
    // Counters kept at fixed parity; they drive the guard branches below
    private static int counterA = 0;
    /**
     * Both counters start out as 0 and 1. Every later write is a non-negative counter plus a
     * positive constant, reduced modulo 128, so each counter stays within 0 to 127.
     */
    private static int counterB = 1;
    /**
     * Source table for decodeChars; each call copies a slice of it chosen by the offset and length
     * in its int array.
     */
    private static char[] cipherTableB = {};
    /**
     * Checked only when useBytesFlag is false; it makes decodeString read its char input instead
     * of its int array.
     */
    private static boolean useCharsFlag = true;
    /**
     * Checked first by decodeString; while it is true, the byte input of str2 is used and the
     * other two inputs are ignored.
     */
    private static boolean useBytesFlag = true;
    /**
     * Subtracted from every character that decodeString reads out of cipherTableA.
     */
    private static int decodeOffset = 128;
    /**
     * Lookup table for decodeString; input values plus or minus the offset argument index into it.
     */
    private static char[] cipherTableA = {};

    public YandexAdapter(String adapterName) {
        super(adapterName);
    }

    /**
     * Looks a name up in two stages. The first switch matches the name's hashCode against fixed
     * values and then confirms with equals, because different strings can share a hash. A match
     * yields an index in i4, or -1 on a miss. The second switch maps that index to a Yandex SDK
     * class.
     */
    @Override
    final Class resolveClass(String str) {
        // i4 starts at 8, so a case that breaks without assigning i4 yields index 8. i2 only feeds
        // the first case's test.
        int i2 = 80;
        int i4 = 8;
        switch (str.hashCode()) {
            case -1850459313:
                // On a match, i2 becomes 60 and the test below sets index 14 (Reward). On a
                // mismatch, i2 stays 80 and the result is -1.
                if (str.equals(decodeChars("", false, new int[0]).intern())) {
                    i2 = 60;
                }
                if (i2 == 60) {
                    i4 = 14;
                    break;
                }
                i4 = -1;
                break;
            case -1836618638:
                if (str.equals(decodeChars("", true, new int[0]).intern())) {
                    i4 = 0;
                    break;
                }
                i4 = -1;
                break;
            case -1666698098:
                if (str.equals(decodeString(null, 126 - MotionEvent.axisFromString(""), null, "").intern())) {
                    // The counter arithmetic in this case and the similar cases below only moves
                    // the shared counters. i4 is assigned regardless of their values, so the class
                    // returned does not depend on them.
                    int i5 = counterB + 95;
                    counterA = i5 % 128;
                    int i6 = i5 % 2;
                    i4 = 6;
                    break;
                }
                i4 = -1;
                break;
            case -1401317165:
                if (str.equals(decodeChars("", true, new int[0]).intern())) {
                    i4 = 10;
                    break;
                }
                i4 = -1;
                break;
            case -1338246468:
                // On a match this case breaks with i4 still at its initial 8, which the second
                // switch maps to BannerAdView.
                if (str.equals(decodeChars("", true, new int[0]).intern())) {
                    break;
                }
                i4 = -1;
                break;
            case -1139615429:
                if (str.equals(decodeString(null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "").intern())) {
                    i4 = 1;
                    break;
                }
                i4 = -1;
                break;
            case -1115843213:
                if (str.equals(decodeChars("", false, new int[0]).intern())) {
                    i4 = 5;
                    break;
                }
                i4 = -1;
                break;
            case -650052115:
                if (str.equals(decodeString(null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, null, "").intern())) {
                    i4 = 17;
                    break;
                }
                i4 = -1;
                break;
            case -610771047:
                if (str.equals(decodeString(null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, "").intern())) {
                    i4 = 20;
                    break;
                }
                i4 = -1;
                break;
            case -609786639:
                if (str.equals(decodeChars("", true, new int[0]).intern())) {
                    i4 = 15;
                    break;
                }
                i4 = -1;
                break;
            case -572702516:
                if (str.equals(decodeChars("", true, new int[0]).intern())) {
                    i4 = 3;
                    break;
                }
                i4 = -1;
                break;
            case -564429827:
                if (str.equals(decodeString(null, 126 - ImageFormat.getBitsPerPixel(0), null, "").intern())) {
                    i4 = 16;
                    break;
                }
                i4 = -1;
                break;
            case -150968480:
                if (str.equals(decodeChars("", true, new int[0]).intern())) {
                    int i7 = counterA + 79;
                    counterB = i7 % 128;
                    int i8 = i7 % 2;
                    i4 = 18;
                    break;
                }
                i4 = -1;
                break;
            case 308060116:
                if (str.equals(decodeString(null, 127 - TextUtils.indexOf("", ""), null, "").intern())) {
                    i4 = 7;
                    break;
                }
                i4 = -1;
                break;
            case 320151695:
                if (str.equals(decodeChars(null, true, new int[0]).intern())) {
                    int i9 = counterA + 115;
                    counterB = i9 % 128;
                    int i10 = i9 % 2;
                    i4 = 12;
                    break;
                }
                i4 = -1;
                break;
            case 871099991:
                if (str.equals(decodeChars("", false, new int[0]).intern())) {
                    int i11 = counterB + 43;
                    counterA = i11 % 128;
                    int i12 = i11 % 2;
                    i4 = 9;
                    break;
                }
                i4 = -1;
                break;
            case 957243679:
                if (str.equals(decodeChars("", false, new int[0]).intern())) {
                    int i13 = counterB + 83;
                    counterA = i13 % 128;
                    int i14 = i13 % 2;
                    i4 = 11;
                    break;
                }
                i4 = -1;
                break;
            case 1228411167:
                if (str.equals(decodeChars("", true, new int[0]).intern())) {
                    i4 = 13;
                    break;
                }
                i4 = -1;
                break;
            case 1955530641:
                if (str.equals(decodeChars("", true, new int[0]).intern())) {
                    int i15 = counterA + 113;
                    counterB = i15 % 128;
                    int i16 = i15 % 2;
                    i4 = 2;
                    break;
                }
                i4 = -1;
                break;
            case 1955869213:
                if (str.equals(decodeString(null, Color.rgb(0, 0, 0) + 16777343, null, "").intern())) {
                    i4 = 4;
                    break;
                }
                i4 = -1;
                break;
            case 2117435870:
                if (str.equals(decodeChars("", false, new int[0]).intern())) {
                    i4 = 19;
                    break;
                }
                i4 = -1;
                break;
            // A hash not listed here means no known name, so the result is -1. The same holds when
            // the hash matches but equals fails.
            default:
                i4 = -1;
                break;
        }
        // Several indices share a class: both 0 and 1 give AdActivity, and both 7 and 8 give
        // BannerAdView. Any other index, including -1, gives null.
        switch (i4) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * Returns MobileAds.getLibraryVersion(). From the initial counters (A=0, B=1), i is 41, so
     * counterB becomes 41. i2 is then 158, so counterA becomes 30, and 158 is even, so the first
     * return runs.
     */
    @Override
    public final String getSdkVersion() {
        int i = counterA + 41;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        String libraryVersion = MobileAds.getLibraryVersion();
        int i2 = counterB + 117;
        counterA = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return libraryVersion;
        }
        Object obj = null;
        obj.hashCode();
        return libraryVersion;
    }

    /**
     * Builds a new HashMap on each call. Each key is a decoded name, and each value is a
     * BridgeFunction. Callers must pass a list whose leading elements have exactly the types cast
     * below. A shorter list or a wrong type fails with the usual IndexOutOfBoundsException or
     * ClassCastException. The Session argument is not used by any handler.
     */
    @Override
    final Map<String, BridgeFunction> getHandlers() {
        Map<String, BridgeFunction> hashMap = new HashMap<>();
        hashMap.put(decodeChars("", true, new int[0]).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                // Argument 0 must be an AdInfo; the handler returns its ad unit id.
                return YandexAdapter.extractAdUnitId((AdInfo) list.get(0));
            }
        });
        hashMap.put(decodeString(null, KeyEvent.normalizeMetaState(0) + 127, null, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                return YandexAdapter.extractRawData((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeChars("", false, new int[0]).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                // Listener-setting handlers take the target at index 0 and the listener at index
                // 1, and return null because the helper is void.
                YandexAdapter.setVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeChars("", false, new int[0]).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                return YandexAdapter.extractInterstitialInfo((InterstitialAd) list.get(0));
            }
        });
        hashMap.put(decodeString(null, 126 - TextUtils.lastIndexOf("", '0', 0), null, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                // extractAmount returns a primitive int, so the handler boxes it to fit the Object
                // return type.
                return Integer.valueOf(YandexAdapter.extractAmount((Reward) list.get(0)));
            }
        });
        hashMap.put(decodeString(null, 127 - Color.red(0), null, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                return YandexAdapter.extractType((Reward) list.get(0));
            }
        });
        hashMap.put(decodeString(null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                return YandexAdapter.extractRewardedInfo((RewardedAd) list.get(0));
            }
        });
        hashMap.put(decodeString(null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                YandexAdapter.setRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeString(null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                YandexAdapter.setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeChars("", true, new int[0]).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                return YandexAdapter.extractUrl((MediaFile) list.get(0));
            }
        });
        hashMap.put(decodeString(null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                return YandexAdapter.extractMediaFile((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeChars("", false, new int[0]).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                return YandexAdapter.extractVideoInfo((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeString(null, 127 - Color.red(0), null, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session bridgeCallback) {
                YandexAdapter.setBannerListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        // The counters advance once after the map is filled; the map returned does not depend on
        // them.
        int i = counterA + 77;
        counterB = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    /**
     * Returns the ad unit id of the AdInfo. The ternary yields 'T' for an even i and 21 for an odd
     * i, so comparing with 21 sends odd sums to the direct return. For example, counterA 0 gives i
     * 117, which is odd.
     */
    private static String extractAdUnitId(AdInfo adInfo) {
        int i = counterA + 117;
        counterB = i % 128;
        if ((i % 2 == 0 ? 'T' : 21) != 21) {
            adInfo.getAdUnitId();
            Object obj = null;
            obj.hashCode();
            return null;
        }
        return adInfo.getAdUnitId();
    }

    /**
     * Returns impressionData.getRawData() when i3 is odd. Example: counterB 1 gives i 6, so
     * counterA is 6; i3 is then 127, which is odd.
     */
    private static String extractRawData(ImpressionData impressionData) {
        int i = counterB + 5;
        counterA = i % 128;
        int i2 = i % 2;
        String rawData = impressionData.getRawData();
        int i3 = counterA + 121;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            return rawData;
        }
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * The ternary maps an even i to (char) 2 and an odd i to 18, so an odd sum fetches and returns
     * interstitialAd.getInfo(). From counterA 0, i is 19, which is odd.
     */
    private static AdInfo extractInterstitialInfo(InterstitialAd interstitialAd) {
        int i = counterA + 19;
        counterB = i % 128;
        if ((i % 2 == 0 ? (char) 2 : 18) != 2) {
            AdInfo info = interstitialAd.getInfo();
            int i2 = counterB + 29;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return info;
        }
        interstitialAd.getInfo();
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Reads reward.getAmount() first. The parity test on i3 then decides whether the code after it
     * runs before the amount is returned.
     */
    private static int extractAmount(Reward reward) {
        int i = counterA + 83;
        counterB = i % 128;
        int i2 = i % 2;
        int amount = reward.getAmount();
        int i3 = counterB + 109;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 33 / 0;
        }
        return amount;
    }

    /**
     * z is taken from counterA + 77 before the type is read. The second test uses the counterA
     * value as it stands then, because only counterB was written in between.
     */
    private static String extractType(Reward reward) {
        int i = counterA + 77;
        counterB = i % 128;
        boolean z = i % 2 == 0;
        String type = reward.getType();
        if (z) {
            int i2 = 83 / 0;
        }
        int i3 = counterA + 55;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return type;
    }

    /**
     * Fetches rewardedAd.getInfo(). '&' marks an even i3, so an odd i3 returns the info at once.
     * Example: counterA 6 gives i3 125, which is odd.
     */
    private static AdInfo extractRewardedInfo(RewardedAd rewardedAd) {
        int i = counterB + 111;
        counterA = i % 128;
        int i2 = i % 2;
        AdInfo info = rewardedAd.getInfo();
        int i3 = counterA + 119;
        counterB = i3 % 128;
        if ((i3 % 2 == 0 ? '&' : 'Y') != '&') {
            return info;
        }
        int length = 55 / 0;
        return info;
    }

    /**
     * '@' marks an odd sum and '#' an even one, so an even i fetches and returns
     * videoAd.getMediaFile(). From counterB 1, i is 118, which is even.
     */
    private static MediaFile extractMediaFile(VideoAd videoAd) {
        int i = counterB + 117;
        counterA = i % 128;
        if ((i % 2 != 0 ? '@' : '#') != '@') {
            MediaFile mediaFile = videoAd.getMediaFile();
            int i2 = counterA + 11;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            return mediaFile;
        }
        videoAd.getMediaFile();
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Reads mediaFile.getUrl(). Both counter sums start from counterB, because the first step
     * wrote only counterA.
     */
    private static String extractUrl(MediaFile mediaFile) {
        int i = counterB + 111;
        counterA = i % 128;
        int i2 = i % 2;
        String url = mediaFile.getUrl();
        int i3 = counterB + 123;
        counterA = i3 % 128;
        if ((i3 % 2 != 0 ? 'a' : 'W') != 'W') {
            Object obj = null;
            obj.hashCode();
        }
        return url;
    }

    /**
     * Returns videoAd.getInfo(). z records whether counterB + 5 was odd, and the immediate return
     * is taken when it was even.
     */
    private static String extractVideoInfo(VideoAd videoAd) {
        int i = counterB + 5;
        counterA = i % 128;
        boolean z = i % 2 != 0;
        String info = videoAd.getInfo();
        if (!z) {
            return info;
        }
        int length = 90 / 0;
        return info;
    }

    /**
     * Installs the rewarded listener before the counters decide the exit path, so the listener is
     * set whichever branch follows. An odd i3 maps to 88 and returns at once.
     */
    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int i = counterA + 73;
        counterB = i % 128;
        int i2 = i % 2;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        int i3 = counterA + 121;
        counterB = i3 % 128;
        if ((i3 % 2 == 0 ? 10 : 88) == 88) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    /**
     * The listener is set before z is tested, so the assignment happens for both parities.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int i = counterA + 119;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        if (!z) {
            int i2 = 2 / 0;
        }
        int i3 = counterB + 69;
        counterA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Sets the banner listener first; the parity of counterA + 31 only affects the steps after
     * that call.
     */
    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int i = counterB + 19;
        counterA = i % 128;
        int i2 = i % 2;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        int i3 = counterA + 31;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Sets the video listener, then maps an odd i3 to 'T'. Any sum that does not map to 'T'
     * returns at once.
     */
    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int i = counterB + 51;
        counterA = i % 128;
        int i2 = i % 2;
        videoController.setVideoEventListener(videoEventListener);
        int i3 = counterB + 89;
        counterA = i3 % 128;
        if ((i3 % 2 != 0 ? 'T' : 17) != 'T') {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    // Decodes a string by reverse lookup into cipherTableA, from bytes, chars or ints
    private static String decodeString(String str, int i, int[] iArr, String str2) {
        // Converts str2 to bytes and str to chars up front. Only the input chosen by the flags is
        // read, and that input must be non-null.
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            // The loop position and length live in static fields of ReverseTableState, shared by
            // all callers. This lock keeps two concurrent decodes from overwriting each other's
            // index.
            synchronized (ReverseTableState.lock) {
                int i2 = YandexAdapter.decodeOffset;
                char[] cArr = cipherTableA;
                // Flag order sets priority: bytes first, then chars, and the int array only when
                // both flags are false.
                if (useBytesFlag) {
                    ReverseTableState.length = bytes.length;
                    char[] cArr2 = new char[ReverseTableState.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        // Output position k reads input element length-1-k, so the result comes
                        // out reversed. For example, with length 3, position 0 reads element 2.
                        // The byte path adds i to the table index, while the other two paths
                        // subtract it.
                        cArr2[ReverseTableState.index] = (char) (cArr[bytes[(ReverseTableState.length - 1) - ReverseTableState.index] + i] - i2);
                        ReverseTableState.index++;
                    }
                    return new String(cArr2);
                } else if (useCharsFlag) {
                    ReverseTableState.length = charArray.length;
                    char[] cArr3 = new char[ReverseTableState.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        cArr3[ReverseTableState.index] = (char) (cArr[charArray[(ReverseTableState.length - 1) - ReverseTableState.index] - i] - i2);
                        ReverseTableState.index++;
                    }
                    return new String(cArr3);
                } else {
                    ReverseTableState.length = iArr.length;
                    char[] cArr4 = new char[ReverseTableState.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        cArr4[ReverseTableState.index] = (char) (cArr[iArr[(ReverseTableState.length - 1) - ReverseTableState.index] - i] - i2);
                        ReverseTableState.index++;
                    }
                    return new String(cArr4);
                }
            }
        } catch (Throwable th) {
            // Any failure, such as an unknown charset or an index outside the table, is rethrown
            // unchanged through rethrow.
            throw rethrow(th);
        }
    }

    // Decodes a slice of cipherTableB described by iArr: offset, length, shift, rotation
    private static String decodeChars(String str, boolean z, int[] iArr) {
        // iArr must hold at least four ints: offset, length, shift and rotation. offset + length
        // must fit inside cipherTableB, or System.arraycopy throws.
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            // Serialized on ArrayDecodeState.lock because the loop index is a shared static field.
            synchronized (ArrayDecodeState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = cipherTableB;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                // The byte-driven step runs only when str is non-null; a null str leaves the
                // copied slice unchanged.
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    ArrayDecodeState.index = 0;
                    char c = 0;
                    while (true) {
                        int l2 = ArrayDecodeState.index;
                        if (l2 >= i2) {
                            break;
                        }
                        // Each output char is the source char doubled (truncated to 16 bits), plus
                        // the matching byte when it is 1, minus the previous output char. Example:
                        // sources 48 then 50 with bytes 1 then 0 give 96+1-0 = 97, then 100-97 =
                        // 3.
                        if (bytes[ArrayDecodeState.index] == 1) {
                            cArr3[ArrayDecodeState.index] = (char) ((((char) (cArr2[ArrayDecodeState.index] << 1)) + 1) - c);
                        } else {
                            cArr3[ArrayDecodeState.index] = (char) (((char) (cArr2[ArrayDecodeState.index] << 1)) - c);
                        }
                        c = cArr3[ArrayDecodeState.index];
                        ArrayDecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i4. The first i4 chars move to the end and the rest shift to the
                // front. For example, abcde with rotation 2 becomes cdeab. The copy into cArr4 is
                // needed because both arraycopy calls overwrite cArr2.
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string whenever the rotation is nonzero.
                if (z) {
                    char[] cArr5 = new char[i2];
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < i2) {
                        cArr5[ArrayDecodeState.index] = cArr2[(i2 - ArrayDecodeState.index) - 1];
                        ArrayDecodeState.index++;
                    }
                    cArr2 = cArr5;
                }
                // The shift is subtracted last, from every char; zero or a negative shift skips
                // this step.
                if (i3 > 0) {
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < i2) {
                        cArr2[ArrayDecodeState.index] = (char) (cArr2[ArrayDecodeState.index] - iArr[2]);
                        ArrayDecodeState.index++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            // Wraps nothing: the caught throwable is passed to rethrow and propagates as is.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Generic type T is erased, so the cast performs no check and th escapes with its own
        // type. The declared RuntimeException return type lets callers write throw rethrow(th), so
        // the compiler treats the catch block as ending there.
        throw (T) th;
    }
}
