/*
 * Exposes classes of the myTarget ad library to the bridge layer. resolveClass maps a name to a
 * library Class, getHandlers registers one function that reads a Reward's type field, and
 * getSdkVersion reads a static version field of MyTargetVersion. Every name it compares or
 * registers comes from decodeXor or decodePrefixed, and each decoder guards its scratch registers
 * with the lock of a shared state class. The accessor and lookup methods advance predicateSeed and
 * predicateState as (other + constant) % 128, and the parity of those values chooses between
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge that resolves myTarget SDK classes by name and exposes a handler reading a reward's type.
 */
public final class MyTargetBridge extends BaseBridge {
    // key for the prefixed string decoder
    private static long shuffleKey = 3893996694930472985L;
    // counters driving the opaque branch predicates
    private static int predicateState;
    // key for the plain xor string decoder
    private static long xorKey = -275039829338753846L;
    /**
     * Starts at 1 while predicateState starts at 0, and every update keeps both values within
     * 0..127.
     */
    private static int predicateSeed = 1;

    /**
     * The adapter name goes to BaseBridge unchanged.
     */
    public MyTargetBridge(String adapterName) {
        super(adapterName);
    }

    /**
     * Returns the type string that getRewardType reads from the reward. The parity of
     * predicateSeed + 71 selects the branch.
     */
    static String readRewardType(Reward reward) {
        int next = predicateSeed + 71;
        predicateState = next % 128;
        if (next % 2 == 0) {
            String type = getRewardType(reward);
            int after = predicateState + 71;
            predicateSeed = after % 128;
            if (after % 2 != 0) {
                return type;
            }
            throw null;
        }
        getRewardType(reward);
        throw null;
    }

    /**
     * Reads the public field Reward.type directly, so a null reward throws NullPointerException.
     */
    private static String getRewardType(Reward reward) {
        int next = predicateSeed + 89;
        predicateState = next % 128;
        boolean even = next % 2 == 0;
        String type = reward.type;
        if (even) {
            int after = predicateSeed + 3;
            predicateState = after % 128;
            if (after % 2 == 0) {
                return type;
            }
            throw null;
        }
        throw null;
    }

    // Decodes a string by xoring each char with its index times the key and the fixed xor key.
    private static String decodeXor(String str, int i) {
        // Output char i is input[i] XOR (key * i) XOR xorKey, masked to 16 bits. For example, at i
        // = 1 the middle term is just the key argument. A null input throws NullPointerException
        // at cArr.length.
        char[] cArr = str != null ? str.toCharArray() : null;
        // key and index are static fields of MyTargetXorState, so the whole loop runs under that
        // class's lock.
        synchronized (MyTargetXorState.lock) {
            MyTargetXorState.key = i;
            char[] cArr2 = new char[cArr.length];
            MyTargetXorState.index = 0;
            while (MyTargetXorState.index < cArr.length) {
                cArr2[MyTargetXorState.index] = (char) (((cArr[MyTargetXorState.index] ^ (MyTargetXorState.key * MyTargetXorState.index)) ^ xorKey) & 65535);
                MyTargetXorState.index++;
            }
            return new String(cArr2);
        }
    }

    /**
     * hashCode narrows the name to one branch, and equals against a decoded name confirms the
     * match. The index c then picks the class, and -1 or any index without a case returns null.
     * Indexes 3 and 4 both give MyTargetActivity.
     */
    @Override
    final Class<?> resolveClass(String str) {
        int c;
        switch (str.hashCode()) {
            case -2103294848: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the key is 1.
                if (str.equals(decodePrefixed("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1).intern())) {
                    c = 9;
                } else {
                    c = -1;
                }
                break;
            }
            case -1850459313:
                if (str.equals(decodePrefixed("", 1 - TextUtils.indexOf("", "", 0)).intern())) {
                    int next = predicateState + 73;
                    predicateSeed = next % 128;
                    if (next % 2 == 0) {
                        c = 29;
                    } else {
                        c = 13;
                    }
                } else {
                    c = -1;
                }
                break;
            case -1766129765:
                // TextUtils.indexOf finds no '0' and returns -1, so the negated key is 1.
                if (str.equals(decodePrefixed("", -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    c = 2;
                } else {
                    c = -1;
                }
                break;
            case -1282477456:
                if (str.equals(decodeXor("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 58727).intern())) {
                    c = 1;
                } else {
                    c = -1;
                }
                break;
            case -958537051:
                if (str.equals(decodeXor("", TextUtils.indexOf("", "", 0) + 47189).intern())) {
                    c = 7;
                } else {
                    c = -1;
                }
                break;
            case -609786639:
                if (str.equals(decodePrefixed("", 1 - View.resolveSize(0, 0)).intern())) {
                    c = 14;
                } else {
                    c = -1;
                }
                break;
            case -498709917:
                if (str.equals(decodePrefixed("", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    c = 12;
                } else {
                    c = -1;
                }
                break;
            case -393802555:
                if (str.equals(decodeXor("", 4673 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    c = 15;
                } else {
                    c = -1;
                }
                break;
            case 65555862:
                if (!str.equals(decodePrefixed("", 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    c = -1;
                } else {
                    int next = predicateSeed + 37;
                    predicateState = next % 128;
                    if (next % 2 == 0) {
                        c = 19;
                    } else {
                        c = 89;
                    }
                }
                break;
            case 320151695: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeXor("", 58062 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    c = 11;
                } else {
                    c = -1;
                }
                break;
            }
            case 421929408:
                if (str.equals(decodeXor("", 61043 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    int next = predicateSeed + 13;
                    predicateState = next % 128;
                    if (next % 2 == 0) {
                        c = 10;
                    } else {
                        c = 8;
                    }
                } else {
                    c = -1;
                }
                break;
            case 448638071:
                if (str.equals(decodePrefixed("", (ViewConfiguration.getTapTimeout() >> 16) + 1).intern())) {
                    c = 16;
                } else {
                    c = -1;
                }
                break;
            case 487251537: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeXor("", 45007 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    int next = predicateState + 43;
                    predicateSeed = next % 128;
                    if (next % 2 == 0) {
                        c = 2;
                    } else {
                        c = 5;
                    }
                } else {
                    c = -1;
                }
                break;
            }
            case 544598087:
                // A digit has no mirror, so getMirror('0') returns '0' (48) and the key is 49 - 48
                // = 1.
                if (str.equals(decodePrefixed("", 49 - AndroidCharacter.getMirror('0')).intern())) {
                    c = 4;
                } else {
                    c = -1;
                }
                break;
            case 1125320581:
                if (str.equals(decodeXor("", TextUtils.indexOf("", '0', 0) + 63648).intern())) {
                    int next = predicateState + 99;
                    predicateSeed = next % 128;
                    c = 8;
                } else {
                    c = -1;
                }
                break;
            case 1146816194:
                if (str.equals(decodePrefixed("", 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    c = 17;
                } else {
                    c = -1;
                }
                break;
            case 1413638316:
                if (str.equals(decodePrefixed("", 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    c = 3;
                } else {
                    c = -1;
                }
                break;
            case 1955824356:
                if (str.equals(decodePrefixed("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern())) {
                    int next = predicateSeed + 75;
                    predicateState = next % 128;
                    c = 18;
                } else {
                    c = -1;
                }
                break;
            case 1982630644:
                if (str.equals(decodeXor("", 24677 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    c = 6;
                } else {
                    c = -1;
                }
                break;
            case 2040577055:
                // lastIndexOf on an empty string returns -1, so the negated key is 1.
                if (str.equals(decodePrefixed("", -TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    c = 0;
                } else {
                    c = -1;
                }
                break;
            default:
                c = -1;
                break;
        }
        // Each index maps to one library type. Index 19, the MyTargetView listener, is reached
        // only when predicateSeed + 37 is even.
        switch (c) {
            case 0: {
                Class<MyTargetConfig> configClass = MyTargetConfig.class;
                int next = predicateSeed + 15;
                predicateState = next % 128;
                if (next % 2 != 0) {
                    int trap = 25 / 0;
                }
                return configClass;
            }
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map holding one function under a decoded, interned name. The function casts
     * args[0] to Reward and returns its type through readRewardType, so a non-Reward argument
     * throws ClassCastException.
     */
    @Override
    final Map<String, BaseBridge.BridgeFunction> getHandlers() {
        Map<String, BaseBridge.BridgeFunction> hashMap = new HashMap<>();
        // The sign of the global-action timeout adds -1, 0 or 1 to the key.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeXor("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 63718).intern(), new BaseBridge.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, Session callContext) {
                return MyTargetBridge.readRewardType((Reward) list.get(0));
            }
        });
        int i = predicateState + 97;
        predicateSeed = i % 128;
        if (i % 2 != 0) {
            return hashMap;
        }
        throw null;
    }

    /**
     * First reads a static field of MyTargetVersion through plain reflection, using a decoded name
     * whose key is chosen by parity. Drawable.resolveOpacity(0, 0) is 0, so the key is 2973 or
     * 8209. On any Exception it retries through the reflector with a second decoded name, and it
     * returns null if that also fails.
     */
    @Override
    public final String getSdkVersion() {
        int i = predicateSeed + 109;
        predicateState = i % 128;
        boolean odd = i % 2 != 0;
        try {
            Field field;
            if (odd) {
                field = MyTargetVersion.class.getDeclaredField(decodeXor("", 2973 - Drawable.resolveOpacity(0, 0)).intern());
            } else {
                field = MyTargetVersion.class.getDeclaredField(decodeXor("", Drawable.resolveOpacity(0, 0) + 8209).intern());
            }
            // field.get(null) works only for a static field. A non-String value makes the cast
            // throw ClassCastException, which the catch below also handles.
            return (String) field.get(null);
        } catch (Exception e) {
            try {
                return ServiceLocator.getInstance().getReflector().readStaticField(MyTargetVersion.class, decodePrefixed("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern());
            } catch (Exception e2) {
                return null;
            }
        }
    }

    // Decodes a string whose first four chars act as a rolling key; the result drops that prefix.
    private static String decodePrefixed(String str, int i) {
        // The first four chars of the prepared array act as a key. Each later char i is XORed with
        // decoded[i % 4] and with (i - 4) * shuffleKey, then cut to 16 bits. At i = 4 the offset
        // term is 0, so only decoded[0] applies; at i = 5 it is decoded[1] and shuffleKey itself.
        // The loop never writes indexes 0..3, so the key stays fixed, and the returned string
        // leaves it out.
        char[] cArr = str != null ? str.toCharArray() : null;
        // index and offset are static fields of PrefixXorState that every call shares, so decoding
        // holds its lock.
        synchronized (PrefixXorState.lock) {
            char[] decoded = PrefixXorState.prepare(shuffleKey, cArr, i);
            PrefixXorState.index = 4;
            while (PrefixXorState.index < decoded.length) {
                PrefixXorState.offset = PrefixXorState.index - 4;
                decoded[PrefixXorState.index] = (char) ((decoded[PrefixXorState.index] ^ decoded[PrefixXorState.index % 4]) ^ (PrefixXorState.offset * shuffleKey));
                PrefixXorState.index++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
