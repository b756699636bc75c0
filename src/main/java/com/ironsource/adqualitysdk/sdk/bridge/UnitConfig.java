/*
 * Holds one unit's configuration read from a JSONObject: a normalized name and URL, an enabled
 * flag, a list of names, a list of Slot, and maps of Rule and Action keyed by their JSON member
 * names. The constructor reads each value with opt* lookups whose keys come from decodeString. It
 * passes nested arrays and objects through JsonStore.parseList or parseMap, with one mapper per
 * element type, and swaps null results for empty collections. The getters then hand out the stored
 * fields. decodeString builds text from a slice of the static char table while holding a shared
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class UnitConfig {
    private String name;
    private List<String> names;
    private String url;
    private boolean enabled;
    private Map<String, Action> filters;
    private List<Slot> slots;
    private Map<String, Rule> rules;
    private static int lastTick = 1;
    private static int tick;
    private static char[] charTable = {};

    /**
     * source is only forwarded to each Action and eventName becomes the name. json must be
     * non-null, because its opt* methods are called on it directly.
     */
    public UnitConfig(String source, String eventName, JSONObject json) {
        this.name = StringUtils.normalize(eventName);
        // optString yields an empty string rather than null when the key is absent, so normalize
        // always receives a string from this lookup.
        this.url = StringUtils.normalize(json.optString(decodeString("", false, new int[]{})
                                    .intern()));
        // optBoolean gives false when the key is missing or the value is not a boolean, so a
        // config without the flag counts as disabled.
        this.enabled = json.optBoolean(decodeString("", true, new int[]{})
                                    .intern());
        // optJSONArray returns null for a missing or non-array value. orEmptyList turns a null
        // result from parseList into a new empty list, so getNames and getSlots callers need no
        // null check.
        this.names = orEmptyList(JsonStore.parseList(json.optJSONArray(decodeString("", true, new int[]{})
                                    .intern()), new NameMapper()));
        this.slots = orEmptyList(JsonStore.parseList(json.optJSONArray(decodeString("", true, new int[]{})
                                    .intern()), new SlotMapper()));
        this.rules = orEmptyMap(JsonStore.parseMap(json.optJSONObject(decodeString("", true, new int[]{})
                                    .intern()), new RuleMapper()));
        // Each member of the filters object becomes one Action keyed by the member name. If a
        // member's value is not an object, optJSONObject passes null to the Action constructor.
        this.filters = orEmptyMap(JsonStore.parseMap(json.optJSONObject(decodeString("", true, new int[]{})
                                    .intern()), new JsonStore.JsonMapper() {
            @Override
            public final Object map(JSONObject parent, String nodeKey) {
                return new Action(source, nodeKey, parent.optJSONObject(nodeKey));
            }
        }));
    }

    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> src) {
        int step = tick + 123;
        int next = step % 128;
        lastTick = next;
        if (step % 2 == 0) {
            // always throws ArithmeticException
            int trap = 39 / 0;
        }
        // A fresh HashMap is made for each null input, so two configs never share one empty map.
        if (src == null) {
            return new HashMap<K, V>();
        }
        next += 89;
        tick = next % 128;
        if (next % 2 == 0) {
            return src;
        }
        throw null;
    }

    private static <T> List<T> orEmptyList(List<T> src) {
        if (src != null) {
            int step = lastTick + 79;
            tick = step % 128;
            if (step % 2 != 0) {
                int trap = 38 / 0;
            }
            return src;
        }
        // A new mutable ArrayList is made for each null input rather than a shared empty list.
        final List<T> ret = new ArrayList<T>();
        int step = lastTick + 115;
        tick = step % 128;
        if (step % 2 != 0) {
            int trap = 34 / 0;
        }
        return ret;
    }

    /**
     * Hands out the stored list itself, so changes made through it show up in this config.
     */
    public final List<Slot> getSlots() {
        int step = tick + 109;
        lastTick = step % 128;
        if (step % 2 != 0) {
            return this.slots;
        }
        throw null;
    }

    /**
     * Returns the stored rule map itself, keyed by the member names of the rules object.
     */
    public final Map<String, Rule> getRules() {
        int start = tick;
        int step = start + 105;
        lastTick = step % 128;
        if (step % 2 != 0) {
            Map<String, Rule> map = this.rules;
            start += 99;
            lastTick = start % 128;
            return map;
        }
        throw null;
    }

    public final String getUrl() {
        int step = lastTick + 53;
        int next = tick = step % 128;
        String s = this.url;
        int after = next + 75;
        lastTick = after % 128;
        if (after % 2 == 0) {
            int trap = 34 / 0;
        }
        return s;
    }

    public final boolean isEnabled() {
        int start = tick;
        int step = start + 107;
        lastTick = step % 128;
        boolean value = this.enabled;
        int after = start + 41;
        lastTick = after % 128;
        return value;
    }

    /**
     * Returns the stored map of Action objects keyed by filter member name.
     */
    public final Map<String, Action> getFilters() {
        int step = lastTick + 85;
        int next = step % 128;
        tick = next;
        if (step % 2 == 0) {
            Map<String, Action> map = this.filters;
            next += 57;
            lastTick = next % 128;
            if (next % 2 != 0) {
                return map;
            }
        }
        throw null;
    }

    public final List<String> getNames() {
        int start = lastTick;
        int step = start + 19;
        tick = step % 128;
        List<String> names = this.names;
        int after = start + 37;
        tick = after % 128;
        if (after % 2 == 0) {
            return names;
        }
        throw null;
    }

    public final String getName() {
        int step = lastTick + 7;
        int next = tick = step % 128;
        String s = this.name;
        int after = next + 89;
        lastTick = after % 128;
        if (after % 2 == 0) {
            int trap = 48 / 0;
        }
        return s;
    }

    // params: offset into the char table, length, value to subtract, rotation
    private static String decodeString(String flags, boolean reverse, int[] params) {
        try {
            final byte[] buf = flags != null ? flags.getBytes("") : null;
            // The loop counter ShiftDecoderState.index is shared static state, so every decode
            // holds this lock to keep concurrent calls from overwriting it.
            synchronized (ShiftDecoderState.lock) {
                final int start = params[0];
                final int length = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                char[] buf2 = new char[length];
                // Copies length chars starting at params[0]. A range past the table end throws,
                // and the catch below rethrows it.
                System.arraycopy(charTable, start, buf2, 0, length);
                if (buf != null) {
                    final char[] tmp = new char[length];
                    char prev = 0;
                    // Each output char is twice the table char, plus one where the flag byte is 1,
                    // minus the previous output char. For example, table chars 5 and 7 with flags
                    // 0 and 1 give 10 - 0 = 10, then 14 + 1 - 10 = 5. buf must hold at least
                    // length bytes.
                    for (ShiftDecoderState.index = 0; ShiftDecoderState.index < length; ++ShiftDecoderState.index) {
                        int i = ShiftDecoderState.index;
                        if (buf[i] == 1) {
                            tmp[i] = (char) ((buf2[i] << 1) + 1 - prev);
                        } else {
                            tmp[i] = (char) ((buf2[i] << 1) - prev);
                        }
                        prev = tmp[i];
                    }
                    buf2 = tmp;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab". rotation must not exceed length, or the copies throw.
                if (rotation > 0) {
                    final char[] tmp2 = new char[length];
                    System.arraycopy(buf2, 0, tmp2, 0, length);
                    System.arraycopy(tmp2, 0, buf2, length - rotation, rotation);
                    System.arraycopy(tmp2, rotation, buf2, 0, length - rotation);
                }
                // Reversal runs after rotation, so swapping these two steps would give a different
                // string.
                if (reverse) {
                    final char[] tmp2 = new char[length];
                    for (ShiftDecoderState.index = 0; ShiftDecoderState.index < length; ++ShiftDecoderState.index) {
                        tmp2[ShiftDecoderState.index] = buf2[length - ShiftDecoderState.index - 1];
                    }
                    buf2 = tmp2;
                }
                // The shift is subtracted from every char last, after any rotation and reversal.
                if (shift > 0) {
                    for (ShiftDecoderState.index = 0; ShiftDecoderState.index < length; ++ShiftDecoderState.index) {
                        buf2[ShiftDecoderState.index] -= shift;
                    }
                }
                return new String(buf2);
            }
        } catch (Throwable thrown) {
            // Sends any failure, including checked exceptions from getBytes, up the stack without
            // declaring it. The throw statement itself is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable leaves this method unchanged
     * and unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
