/*
 * Holds per-session ad state for a script bridge: five ordered, duplicate-free string lists, two
 * optional AdValue slots, and a JSON object of named string properties. Callers reach this state
 * through invoke, which turns an incoming method name into an action number and runs the matching
 * getter, setter, merge or query. Name matching first switches on the name's hash and then
 * compares the name with one decoded at call time. Write actions and unmatched names return null,
 * and JSON write errors are swallowed. buildJson gathers all non-empty state into one object. The
 * two decoders share static keys and static loop counters, so each runs under its helper's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.safedk.android.internal.partials.IronSourceNetworkBridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements JsBridgeInterface with invoke as its public entry point; the decoding keys are static
 * and shared by every instance, while all ad state is per instance.
 */
public class SessionState extends BaseBridge implements JsBridgeInterface {
    /**
     * Mixed into each character by decodeString, multiplied by that character's step.
     */
    private static long cipherKey = 8354517608150215280L;
    /**
     * Selects decodeText's byte mode; while true, the encoded string's bytes are the input and the
     * other two modes are never reached.
     */
    private static boolean useByteCipher = true;
    /**
     * Consulted only when useByteCipher is false; it selects the char-array input over the int
     * codes.
     */
    private static boolean useKeyCipher = true;
    /**
     * Lookup table indexed by an input value adjusted by the offset; every char decodeText
     * produces is an entry from here minus cipherShift.
     */
    private static char[] cipherTable = {};
    /**
     * Subtracted from each looked-up table entry in decodeText.
     */
    private static int cipherShift = 208;

    /**
     * When filled through the add and merge actions, these lists go through addUnique, so they
     * hold non-empty, distinct strings in first-insertion order.
     */
    private final List<String> blockedNames = new ArrayList<>();
    private final List<String> allowedNames = new ArrayList<>();
    private final List<String> trackedIds = new ArrayList<>();
    private final List<String> excludedIds = new ArrayList<>();
    private final List<String> pendingIds = new ArrayList<>();
    /**
     * Null until setPrimary receives a non-null value; after that it can be replaced but not
     * cleared.
     */
    private AdValue primaryInfo;
    private AdValue secondaryInfo;
    /**
     * Holds the string properties written by the named setters; setExtras replaces it as a whole.
     */
    private JSONObject extras = IronSourceNetworkBridge.jsonObjectInit();

    /**
     * Builds a fresh snapshot on each call: each list is copied into a new JSONArray, each AdValue
     * goes through toJson, and extras is stored as its string form rather than as a nested object.
     * Empty lists, null AdValues and an empty extras are left out, so an untouched state gives {}.
     * The list keys reuse the constants that also name extras properties (KIND, TITLE, LABEL, URL,
     * DESCRIPTION), but because extras sits under EXTRAS as text, the two never collide. A
     * JSONException stops filling and returns whatever was added so far.
     */
    private JSONObject buildJson() {
        JSONObject object = IronSourceNetworkBridge.jsonObjectInit();
        try {
            if (secondaryInfo != null) {
                object.put(JsonKeys.SECONDARY, secondaryInfo.toJson());
            }
            if (primaryInfo != null) {
                object.put(JsonKeys.PRIMARY, primaryInfo.toJson());
            }
            if (blockedNames.size() > 0) {
                object.put(JsonKeys.KIND, new JSONArray(blockedNames));
            }
            if (allowedNames.size() > 0) {
                object.put(JsonKeys.TITLE, new JSONArray(allowedNames));
            }
            if (trackedIds.size() > 0) {
                object.put(JsonKeys.LABEL, new JSONArray(trackedIds));
            }
            if (excludedIds.size() > 0) {
                object.put(JsonKeys.URL, new JSONArray(excludedIds));
            }
            if (pendingIds.size() > 0) {
                object.put(JsonKeys.DESCRIPTION, new JSONArray(pendingIds));
            }
            // length counts keys, so extras is written as soon as any property has been set.
            if (extras.length() > 0) {
                object.putOpt(JsonKeys.EXTRAS, extras.toString());
            }
        } catch (JSONException ignored) {
        }
        return object;
    }

    /**
     * optString yields the empty string, not null, when NAME is absent, so a caller can't tell an
     * unset name from one set to empty.
     */
    private String getName() {
        return extras.optString(JsonKeys.NAME);
    }

    /**
     * In org.json, putting a null value removes the key, so passing null clears the property; the
     * checked JSONException that put declares is swallowed.
     */
    private void setName(String name) {
        try {
            extras.put(JsonKeys.NAME, name);
        } catch (JSONException ignored) {
        }
    }

    private String getLabel() {
        return extras.optString(JsonKeys.LABEL);
    }

    /**
     * Same pattern as setName, under LABEL; it is unrelated to the trackedIds array that buildJson
     * also writes under LABEL.
     */
    private void setLabel(String label) {
        try {
            extras.put(JsonKeys.LABEL, label);
        } catch (JSONException ignored) {
        }
    }

    private String getUrl() {
        return extras.optString(JsonKeys.URL);
    }

    private void setUrl(String url) {
        try {
            extras.put(JsonKeys.URL, url);
        } catch (JSONException ignored) {
        }
    }

    private String getKind() {
        return extras.optString(JsonKeys.KIND);
    }

    private void setKind(String kind) {
        try {
            extras.put(JsonKeys.KIND, kind);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reads the TITLE property that setTitle writes; like the other getters, it gives the empty
     * string when unset.
     */
    private String getTitleText() {
        return extras.optString(JsonKeys.TITLE);
    }

    private void setTitle(String title) {
        try {
            extras.put(JsonKeys.TITLE, title);
        } catch (JSONException ignored) {
        }
    }

    private String getDescription() {
        return extras.optString(JsonKeys.DESCRIPTION);
    }

    private void setDescription(String description) {
        try {
            extras.put(JsonKeys.DESCRIPTION, description);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes appear in buildJson and skip
     * the duplicate check.
     */
    private List<String> getBlockedNames() {
        return blockedNames;
    }

    /**
     * A null list does nothing; each element goes through addUnique, so empty strings and values
     * already present, or repeated within the list, are dropped. Example: target [a] merged with
     * [a, b, b, ""] becomes [a, b]. The elements must be Strings, because the loop casts each one.
     */
    private void mergeBlockedNames(List<String> list) {
        addAllInto(list, blockedNames);
    }

    /**
     * Adds the name only if it is non-empty and not yet present, so ["x"] plus "x" stays ["x"].
     */
    private void addBlockedName(String name) {
        addUnique(name, blockedNames);
    }

    private List<String> getAllowedNames() {
        return allowedNames;
    }

    private void mergeAllowedNames(List<String> list) {
        addAllInto(list, allowedNames);
    }

    private void addAllowedName(String name) {
        addUnique(name, allowedNames);
    }

    private List<String> getTrackedIds() {
        return trackedIds;
    }

    private void mergeTrackedIds(List<String> list) {
        addAllInto(list, trackedIds);
    }

    private void addTrackedId(String id) {
        addUnique(id, trackedIds);
    }

    private List<String> getExcludedIds() {
        return excludedIds;
    }

    private void mergeExcludedIds(List<String> list) {
        addAllInto(list, excludedIds);
    }

    private void addExcludedId(String id) {
        addUnique(id, excludedIds);
    }

    private List<String> getPendingIds() {
        return pendingIds;
    }

    private void mergePendingIds(List<String> list) {
        addAllInto(list, pendingIds);
    }

    private void addPendingId(String id) {
        addUnique(id, pendingIds);
    }

    private AdValue getPrimary() {
        return primaryInfo;
    }

    /**
     * A null info is ignored, so once set, the slot can be replaced but not reset; if
     * AdValue.fromValue yields null for some int, the previous value stays.
     */
    private void setPrimary(AdValue info) {
        if (info != null) {
            primaryInfo = info;
        }
    }

    private AdValue getSecondary() {
        return secondaryInfo;
    }

    private void setSecondary(AdValue info) {
        if (info != null) {
            secondaryInfo = info;
        }
    }

    private JSONObject getExtras() {
        return extras;
    }

    /**
     * Replaces the whole properties object with the converter's result, so values written earlier
     * by setName or setLabel survive only if json carries them.
     */
    private void setExtras(JSONObject json) {
        extras = JsonConverter.convert(json);
    }

    /**
     * True when blockedNames or allowedNames has an entry; otherwise the result is whether
     * pendingIds does. trackedIds and excludedIds don't count: with only trackedIds=[x] the result
     * is false, and with only pendingIds=[y] it is true. The boolean is returned boxed as an
     * Object.
     */
    private Object hasAnyIds() {
        if (blockedNames.size() <= 0 && allowedNames.size() <= 0) {
            return pendingIds.size() > 0;
        }
        return true;
    }

    private static void addUnique(String value, List<String> list) {
        // contains is a linear scan, so each insert costs time in proportion to the list size; a
        // null list, a null or empty value, or a value already present leaves the list unchanged.
        if (list == null || TextUtils.isEmpty(value) || list.contains(value)) {
            return;
        }
        list.add(value);
    }

    private static void addAllInto(List<String> list, List<String> target) {
        if (list == null) {
            return;
        }
        for (String item : list) {
            addUnique(item, target);
        }
    }

    /**
     * Arguments are read only from position 0 via BaseBridge.getArg; the second switch runs the
     * action the first switch selected.
     */
    @Override
    public final Object invoke(String method, List<Object> args, final Session session) {
        // Resolve the method name to an action index, comparing against the decoded names
        int action = -1;
        // The hash switch narrows the name to one candidate, and the equals check against the
        // decoded name rules out other strings with the same hash; if it fails, action stays -1.
        switch (method.hashCode()) {
            case -1836320845:
                if (method.equals(decodeText(null, Color.red(0) + 127, null,
                        "").intern())) {
                    action = 7;
                }
                break;
            case -1833890347:
                if (method.equals(decodeText(null, 127 - View.MeasureSpec.getMode(0), null,
                        "").intern())) {
                    action = 9;
                }
                break;
            case -1803337567:
                if (method.equals(decodeText(null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null,
                        "").intern())) {
                    action = 27;
                }
                break;
            case -1712168770: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (method.equals(decodeText(null,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128, null,
                        "").intern())) {
                    action = 14;
                }
                break;
            }
            case -1409157227:
                if (method.equals(decodeString("",
                        ViewConfiguration.getKeyRepeatDelay() >> 16).intern())) {
                    action = 0;
                }
                break;
            case -1362450249:
                if (method.equals(decodeText(null, TextUtils.indexOf("", "", 0) + 127, null,
                        "").intern())) {
                    action = 33;
                }
                break;
            case -1273813711:
                if (method.equals(decodeString("",
                        Color.rgb(0, 0, 0) + 16777216).intern())) {
                    action = 23;
                }
                break;
            case -1249364341:
                if (method.equals(decodeString("",
                        TextUtils.indexOf("", "", 0, 0)).intern())) {
                    action = 31;
                }
                break;
            case -1245993915:
                if (method.equals(decodeString("",
                        android.os.Process.myTid() >> 22).intern())) {
                    action = 22;
                }
                break;
            case -1190960472:
                if (method.equals(decodeString("",
                        View.getDefaultSize(0, 0)).intern())) {
                    action = 29;
                }
                break;
            case -1099149698:
                if (method.equals(decodeText(null, 127 - Color.argb(0, 0, 0, 0), null,
                        "").intern())) {
                    action = 6;
                }
                break;
            case -1091371232:
                if (method.equals(decodeString("",
                        ViewConfiguration.getKeyRepeatTimeout() >> 16).intern())) {
                    action = 8;
                }
                break;
            case -1016025794:
                if (method.equals(decodeString("",
                        TextUtils.indexOf("", "")).intern())) {
                    action = 10;
                }
                break;
            case -924327250:
                if (method.equals(decodeText(null, Color.argb(0, 0, 0, 0) + 127, null,
                        "").intern())) {
                    action = 12;
                }
                break;
            case -905814529:
                if (method.equals(decodeString("",
                        android.os.Process.myTid() >> 22).intern())) {
                    action = 32;
                }
                break;
            case -890333697:
                if (method.equals(decodeString("",
                        ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    action = 5;
                }
                break;
            case -887729623:
                if (method.equals(decodeString("",
                        View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    action = 1;
                }
                break;
            case -869156349:
                if (method.equals(decodeString("",
                        Color.argb(0, 0, 0, 0)).intern())) {
                    action = 34;
                }
                break;
            case -747967915: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (method.equals(decodeText(null,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127, null,
                        "").intern())) {
                    action = 13;
                }
                break;
            }
            case -333660891:
                if (method.equals(decodeString("",
                        TextUtils.getCapsMode("", 0, 0)).intern())) {
                    action = 24;
                }
                break;
            case -259609707:
                if (method.equals(decodeString("",
                        Color.alpha(0)).intern())) {
                    action = 28;
                }
                break;
            case -140869031: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (method.equals(decodeString("",
                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    action = 20;
                }
                break;
            }
            case 20418827:
                if (method.equals(decodeText(null, AndroidCharacter.getMirror('0') + 79, null,
                        "").intern())) {
                    action = 17;
                }
                break;
            case 108267695:
                if (method.equals(decodeString("",
                        ViewConfiguration.getJumpTapTimeout() >> 16).intern())) {
                    action = 25;
                }
                break;
            case 177098421:
                if (method.equals(decodeText(null, (android.os.Process.myPid() >> 22) + 127, null,
                        "").intern())) {
                    action = 15;
                }
                break;
            case 213978610: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (method.equals(decodeText(null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null,
                        "").intern())) {
                    action = 18;
                }
                break;
            }
            case 779164621:
                if (method.equals(decodeText(null, KeyEvent.keyCodeFromString("") + 127, null,
                        "").intern())) {
                    action = 19;
                }
                break;
            case 801466981:
                if (method.equals(decodeText(null, 127 - Gravity.getAbsoluteGravity(0, 0), null,
                        "").intern())) {
                    action = 11;
                }
                break;
            case 1195083870: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (method.equals(decodeText(null,
                        128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null,
                        "").intern())) {
                    action = 16;
                }
                break;
            }
            case 1323380041: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (method.equals(decodeText(null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null,
                        "").intern())) {
                    action = 2;
                }
                break;
            }
            case 1340011123:
                if (method.equals(decodeText(null, Color.argb(0, 0, 0, 0) + 127, null,
                        "").intern())) {
                    action = 3;
                }
                break;
            case 1345250484: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (method.equals(decodeString("",
                        1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                        .intern())) {
                    action = 30;
                }
                break;
            }
            case 1939710523:
                if (method.equals(decodeText(null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null,
                        "").intern())) {
                    action = 26;
                }
                break;
            case 2108820561:
                if (method.equals(decodeString("",
                        Color.red(0)).intern())) {
                    action = 21;
                }
                break;
            case 2109208793:
                if (method.equals(decodeString("",
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern())) {
                    action = 4;
                }
                break;
            default:
                break;
        }
        // Actions 0–4 return the live lists, 5 and 6 the AdValues as JSON or null, 33 the Boolean
        // from hasAnyIds and 34 a fresh snapshot; every add, merge and set action breaks to the
        // final null, as does action -1.
        switch (action) {
            case 0:
                return getBlockedNames();
            case 1:
                return getAllowedNames();
            case 2:
                return getPendingIds();
            case 3:
                return getExcludedIds();
            case 4:
                return getTrackedIds();
            case 5:
                return getSecondary() != null ? getSecondary().toJson() : null;
            case 6:
                return getPrimary() != null ? getPrimary().toJson() : null;
            case 7:
                addBlockedName(BaseBridge.getArg(args, 0, String.class));
                break;
            case 8:
                // The argument arrives as a raw List, so its element type is checked only when
                // mergeBlockedNames iterates it.
                mergeBlockedNames(BaseBridge.getArg(args, 0, List.class));
                break;
            case 9:
                addAllowedName(BaseBridge.getArg(args, 0, String.class));
                break;
            case 10:
                mergeAllowedNames(BaseBridge.getArg(args, 0, List.class));
                break;
            case 11:
                addTrackedId(BaseBridge.getArg(args, 0, String.class));
                break;
            case 12:
                mergeTrackedIds(BaseBridge.getArg(args, 0, List.class));
                break;
            case 13:
                addExcludedId(BaseBridge.getArg(args, 0, String.class));
                break;
            case 14:
                mergeExcludedIds(BaseBridge.getArg(args, 0, List.class));
                break;
            case 15:
                addPendingId(BaseBridge.getArg(args, 0, String.class));
                break;
            case 16:
                mergePendingIds(BaseBridge.getArg(args, 0, List.class));
                break;
            case 17:
                // The first argument must resolve to an Integer, since intValue is called on it
                // directly before fromValue maps it.
                setSecondary(AdValue.fromValue(BaseBridge.getArg(args, 0, Integer.class).intValue()));
                break;
            case 18:
                setPrimary(AdValue.fromValue(BaseBridge.getArg(args, 0, Integer.class).intValue()));
                break;
            case 19:
                setKind(BaseBridge.getArg(args, 0, String.class));
                break;
            case 20:
                return getKind();
            case 21:
                setTitle(BaseBridge.getArg(args, 0, String.class));
                break;
            case 22:
                return getTitleText();
            case 23:
                setDescription(BaseBridge.getArg(args, 0, String.class));
                break;
            case 24:
                return getDescription();
            case 25:
                setUrl(BaseBridge.getArg(args, 0, String.class));
                break;
            case 26:
                return getUrl();
            case 27:
                setLabel(BaseBridge.getArg(args, 0, String.class));
                break;
            case 28:
                return getLabel();
            case 29:
                // Returns the live extras object, so changes the caller makes show in later
                // property reads and in buildJson.
                return getExtras();
            case 30:
                setExtras(BaseBridge.getArg(args, 0, JSONObject.class));
                break;
            case 31:
                return getName();
            case 32:
                setName(BaseBridge.getArg(args, 0, String.class));
                break;
            case 33:
                return hasAnyIds();
            case 34:
                return buildJson();
            default:
                break;
        }
        return null;
    }

    // Decodes an obfuscated string by reverse lookup in the cipher table
    private static String decodeText(String input, int offset, int[] codes, String encoded) {
        try {
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            String result;
            // The table and shift are read, and the shared static length and index counters used,
            // only while ReverseTableState.lock is held, so two threads decoding at once can't
            // overwrite each other's counters.
            synchronized (ReverseTableState.lock) {
                char[] positions = cipherTable;
                int shift = cipherShift;
                if (useByteCipher) {
                    ReverseTableState.length = bytes.length;
                    char[] decoded = new char[ReverseTableState.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        // Reads the input from its last byte to its first, so the output is
                        // reversed: for bytes [b0, b1], decoded is [table[b1+offset]-shift,
                        // table[b0+offset]-shift]. Byte mode adds the offset, while the other two
                        // modes subtract it.
                        decoded[ReverseTableState.index] = (char) (positions[bytes[(ReverseTableState.length - 1) - ReverseTableState.index] + offset] - shift);
                        ReverseTableState.index++;
                    }
                    return new String(decoded);
                }
                // Char mode runs the same reversed lookup on the input string's chars.
                if (useKeyCipher) {
                    ReverseTableState.length = chars.length;
                    char[] decoded = new char[ReverseTableState.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.length) {
                        decoded[ReverseTableState.index] = (char) (positions[chars[(ReverseTableState.length - 1) - ReverseTableState.index] - offset] - shift);
                        ReverseTableState.index++;
                    }
                    return new String(decoded);
                }
                // Reached only when both flags are false; it uses the int codes the same way as
                // char mode.
                ReverseTableState.length = codes.length;
                char[] decoded = new char[ReverseTableState.length];
                ReverseTableState.index = 0;
                while (ReverseTableState.index < ReverseTableState.length) {
                    decoded[ReverseTableState.index] = (char) (positions[codes[(ReverseTableState.length - 1) - ReverseTableState.index] - offset] - shift);
                    ReverseTableState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged by sneakyThrow rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable
        // escapes as it is, even if checked; the RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }

    // Decodes an obfuscated string with a key-based XOR; the first four chars are the seed
    private static String decodeString(String encoded, int seed) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (PrefixXorState.lock) {
            // The first four chars of xor's result act as the seed for the loop below, which never
            // changes them, since it starts at index 4.
            char[] chars = PrefixXorState.xor(cipherKey, input, seed);
            PrefixXorState.index = 4;
            while (PrefixXorState.index < chars.length) {
                PrefixXorState.step = PrefixXorState.index - 4;
                int i = PrefixXorState.index;
                // Each later char is XORed with seed char i%4 and with step*cipherKey, then the
                // char cast keeps only the low 16 bits. Example: for i=6, step is 2 and the mask
                // is chars[2] ^ (2*cipherKey).
                chars[i] = (char) (((long) chars[i]) ^ (((long) chars[PrefixXorState.index % 4]) ^ (((long) PrefixXorState.step) * cipherKey)));
                PrefixXorState.index++;
            }
            // Drops the four seed chars; the array must be at least four long, or the negative
            // count makes the String constructor throw.
            return new String(chars, 4, chars.length - 4);
        }
    }
}
