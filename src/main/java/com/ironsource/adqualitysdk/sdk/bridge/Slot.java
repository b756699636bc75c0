/*
 * Builds an ad slot description from a JSON object: a name, an ad type, an extras object, a tag
 * list, a URL and a title. Each is read under a key that decodeString produces at run time from
 * per-field base, length, rotation and reverse settings. String values pass through
 * StringUtils.normalize, and the ad type string is parsed into ISAdQualityAdType. The getters
 * return the fields while stepping the static tick and counter fields modulo 128, so the branch
 * each getter takes depends on calls made before it on any Slot.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class Slot {

    private String name;
    /**
     * Stays UNKNOWN whenever the decoded ad type value is empty.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private JSONObject extras;
    private List<String> tags;
    private String url;
    private String title;

    /**
     * jsonObject is dereferenced without a check, so null throws NullPointerException.
     */
    public Slot(JSONObject jsonObject) {
        int nameBase = KeyEvent.getDeadChar(0, 0) + 250;
        int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // While the device has been up, elapsedRealtime is positive, so the sign term is 1 and the
        // rotation passed is 4.
        this.name = StringUtils.normalize(jsonObject.optString(decodeString(nameBase, nameLength, "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3, false).intern()));
        int adTypeBase = 240 - (ViewConfiguration.getScrollBarSize() >> 8);
        float maxVolume = AudioTrack.getMaxVolume();
        String adTypeString = StringUtils.normalize(jsonObject.optString(decodeString(adTypeBase, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5,
                "", 3 - View.MeasureSpec.getMode(0), false).intern()));
        // A value that is not a decimal integer makes Integer.parseInt throw
        // NumberFormatException, which escapes the constructor.
        if (!TextUtils.isEmpty(adTypeString)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeString));
        }
        int extrasBase = 245 - Color.blue(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // optJSONObject yields null when the entry is missing or is not an object, so getExtras
        // can return null.
        this.extras = jsonObject.optJSONObject(decodeString(extrasBase, 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                "", TextUtils.indexOf("", "") + 3, true).intern());
        // A fresh empty ArrayList is passed as the fallback list.
        this.tags = JsonConverter.optStringList(jsonObject,
                decodeString(245 - (android.os.Process.myTid() >> 22), (android.os.Process.myTid() >> 22) + 10,
                        "", Drawable.resolveOpacity(0, 0) + 10, true).intern(),
                new ArrayList());
        int urlBase = 243 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long urlCpuTime = android.os.Process.getElapsedCpuTime();
        this.url = StringUtils.normalize(jsonObject.optString(decodeString(urlBase, 11 - (urlCpuTime < 0L ? -1 : urlCpuTime == 0L ? 0 : 1),
                "", 3 - TextUtils.lastIndexOf("", '0', 0), false).intern()));
        this.title = StringUtils.normalize(jsonObject.optString(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 242,
                View.resolveSize(0, 0) + 14, "",
                8 - ExpandableListView.getPackedPositionType(0L), false).intern()));
    }

    // Shifts each char, then optionally rotates the result left and reverses it
    private static String decodeString(int base, int length, String encoded, int rotation, boolean reverse) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // The lock guards the static CharCipherState fields used as the loop index and rotation,
        // which concurrent decodes would otherwise overwrite.
        synchronized (CharCipherState.lock) {
            char[] decoded = new char[length];
            CharCipherState.index = 0;
            while (true) {
                int position = CharCipherState.index;
                if (position >= length) {
                    break;
                }
                CharCipherState.current = source[position];
                // Each output char is source + base - shift in char arithmetic, wrapping modulo
                // 65536; for example, source 10 with base 250 and shift 138 gives 122.
                decoded[CharCipherState.index] = (char) (CharCipherState.current + base);
                int next = CharCipherState.index;
                decoded[next] -= shift;
                CharCipherState.index = next + 1;
            }
            if (rotation > 0) {
                CharCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // These two copies rotate left by rotation: for length 5 and rotation 2, abcde
                // becomes cdeab; a rotation above length makes arraycopy throw.
                System.arraycopy(copy, 0, decoded, length - CharCipherState.rotation, CharCipherState.rotation);
                System.arraycopy(copy, CharCipherState.rotation, decoded, 0, length - CharCipherState.rotation);
            }
            // Reversal runs after the rotation, so with both set, abcde rotated by 2 and then
            // reversed gives baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    reversed[CharCipherState.index] = decoded[(length - CharCipherState.index) - 1];
                    CharCipherState.index++;
                }
                decoded = reversed;
            }
            String result = new String(decoded);
            return result;
        }
    }

    public final String getTitle() {
        int title = tick;
        int tag = title + 51;

        counter = tag % 128;
        int url = tag % 2;
        String title2 = this.title;
        int title3 = title + 81;

        counter = title3 % 128;
        int url2 = title3 % 2;
        return title2;

    }

    /**
     * Example: counter 0 gives 95, which is odd, so the stored list itself is returned, not a
     * copy, and tick becomes 65.
     */
    public final List<String> getTags() {
        int tags = counter;
        int tags2 = tags + 95;

        tick = tags2 % 128;
        if ((tags2 % 2 == 0 ? 0 : 1) == 1) {
            List<String> list = this.tags;
            tags += 65;

            tick = tags % 128;
            int url = tags % 2;

            return list;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getUrl() {
        int url = tick;
        int url2 = url + 27;

        counter = url2 % 128;
        String url3;
        // Example: tick 1 gives 28, which is even, so the else branch reads the field; then 50 is
        // even, the test yields 40, and the URL is returned.
        if ((url2 % 2 != 0 ? 0 : 1) != 1) {
            url3 = this.url;
            try {
                int i = 20 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            url3 = this.url;
        }
        url += 49;

        counter = url % 128;
        if ((url % 2 != 0 ? 62 : 40) == 40) {
            return url3;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final ISAdQualityAdType getAdType() {
        int triggerType = tick + 81;

        counter = triggerType % 128;
        // Example: tick 1 gives 82, which is even, so the adType field is returned.
        if ((triggerType % 2 == 0 ? 98 : 2) == 98) {
            return this.adType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getName() {
        int type = counter + 117;
        int next = type % 128;

        tick = next;
        // Example: counter 0 stores 117 in tick, which is odd; 122 then goes to counter and, being
        // even, leads straight to the return.
        if ((type % 2 == 0 ? 0 : 1) == 1) {
            String name2 = this.name;
            next += 5;

            counter = next % 128;
            if ((next % 2 != 0 ? 15 : 98) != 15) {
                return name2;
            }
            try {
                int i = 6 / 0;
                return name2;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final JSONObject getExtras() {
        int name = tick + 123;

        int tickCount = name % 128;
        counter = tickCount;
        int testIndex = name % 2;
        JSONObject name2 = this.extras;

        int tick2 = tickCount + 99;

        tick = tick2 % 128;
        int value = tick2 % 2;
        return name2;

    }

    /**
     * Shared by all Slot instances without synchronization; each getter reads one of tick and
     * counter and writes the other.
     */
    private static int tick = 1;
    private static int counter;
    private static int shift = 138;

}
