/*
 * Queues events in a StorageManager, keying each one by the prefix plus the event's checksum name.
 * Each public operation posts its work to the handler StorageManager supplies. Where a result or
 * callback is due, it is passed back through MainThreadQueue, so listeners are not called from
 * inside the storage task. addEvent checks a stored count against maxEvents, then reports and
 * saves the event's JSON; fetchEvents reads a batch back, removeEvent deletes by the same key, and
 * fetchStatus reports the count under the prefix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventQueue {
    private static char keyA = 62247;
    private static char keyB = 10229;
    static int stateCounter = 1;
    private static char keyC = 38930;
    private static char keyD = 19383;
    static int stateIndex;
    /**
     * Prepended to event names to form storage keys; it is also the group that fetchStatus counts
     * and FetchEventsTask reads.
     */
    private final String prefix;
    private final String suffix;
    final StorageManager cache;
    /**
     * Set to 10000 by the private constructor. addEvent saves only while the count it checks is at
     * most this, so a count of exactly 10000 still admits one more event.
     */
    private final int maxEvents;

    public interface EventsListener {
        void onEvents(List<Event> events);
    }

    public interface StatusListener {
        void onStatus(int count);
    }

    public static Event parseEvent(JSONObject json) {
        Event event = new Event(json);
        int i = stateCounter + 55;
        stateIndex = i % 128;
        int i2 = i % 2;
        return event;
    }

    public EventQueue(String suffix, String prefix, StorageManager cache) {
        this(suffix, prefix, cache, (byte) 0);
    }

    private EventQueue(String suffix, String prefix, StorageManager cache, byte b) {
        this.prefix = prefix;
        this.maxEvents = 10000;
        this.suffix = suffix;
        this.cache = cache;
    }

    // Decodes an obfuscated string constant, two chars per block over 16 rounds.
    private static String decrypt(String key, int length) {
        // Reads key two chars at a time, so its length must be even. Each pair runs 16 rounds that
        // lower chars[1] and then chars[0] by a mix of the other char, keyA to keyD and a running
        // value that starts at 58224 and drops by 40503 per round. Only the first length chars are
        // returned.
        char[] cArr2 = key != null ? key.toCharArray() : null;
        // TeaPairState.index is shared static state, so the lock keeps two decodes from moving
        // each other's position.
        synchronized (TeaPairState.lock) {
            char[] result = new char[cArr2.length];
            TeaPairState.index = 0;
            char[] chars = new char[2];
            while (TeaPairState.index < cArr2.length) {
                chars[0] = cArr2[TeaPairState.index];
                chars[1] = cArr2[TeaPairState.index + 1];
                int i3 = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    char c1 = chars[0];
                    char c2 = (char) (chars[1] - (((c1 + i3) ^ ((c1 << 4) + keyC)) ^ ((c1 >>> 5) + keyB)));
                    chars[1] = c2;
                    chars[0] = (char) (c1 - (((c2 >>> 5) + keyA) ^ ((c2 + i3) ^ ((c2 << 4) + keyD))));
                    i3 -= 40503;
                }
                result[TeaPairState.index] = chars[0];
                result[TeaPairState.index + 1] = chars[1];
                TeaPairState.index += 2;
            }
            return new String(result, 0, length);
        }
    }

    /**
     * Counts entries under prefix on the storage handler, then hands the count to MainThreadQueue
     * so that onStatus runs outside the storage task.
     */
    public final void fetchStatus(final StatusListener listener) {
        StorageManager.getHandler().post(new PostedTask() {
            @Override
            public final void run() {
                final int count = cache.getCount(prefix);
                MainThreadQueue.enqueue(new PostedTask() {
                    @Override
                    public final void run() {
                        listener.onStatus(count);
                    }
                });
            }
        });
        int i = stateCounter + 49;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 'X' : '/') == 'X') {
            throw null;
        }
    }

    /**
     * The key is built inside the task with eventKey, the formula addEvent saves under, so removal
     * matches only if the event's JSON text is unchanged.
     */
    public final void removeEvent(final Event event) {
        StorageManager.getHandler().post(new PostedTask() {
            @Override
            public final void run() {
                cache.remove(eventKey(event));
            }
        });
        int i = stateIndex + 105;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? '%' : 'C') == '%') {
            throw null;
        }
    }

    /**
     * Concatenates prefix and name, so a prefix of "ev_" and a name of "a1" give "ev_a1".
     */
    final String withPrefix(String name) {
        String result = new StringBuilder().append(this.prefix).append(name).toString();
        int i = stateCounter + 121;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Joins a decoded leading string, suffix and a decoded trailing string; addEvent uses the
     * result as the tag of both its Analytics reports.
     */
    final String buildTag() {
        StringBuilder sb = new StringBuilder();
        int i = 15 + TextUtils.lastIndexOf("", '0');
        String decrypt = decrypt("", i).intern();
        String sb2 = sb.append(decrypt).append(this.suffix).append(decrypt("", 1 - TextUtils.indexOf("", "")).intern()).toString();
        int i2 = stateCounter + 105;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return sb2;
    }

    /**
     * The single key formula for an event, shared by addEvent and removeEvent: prefix plus the
     * checksum of its JSON text.
     */
    private String eventKey(Event event) {
        int i = stateCounter + 93;
        stateIndex = i % 128;
        boolean z = !(i % 2 == 0);
        String withPrefix = withPrefix(event.getName());
        if (z) {
            int i2 = 61 / 0;
        }
        int i3 = stateCounter + 69;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return withPrefix;
    }

    /**
     * All work runs on the storage handler: check the limit, compute the key, then report and save
     * the JSON; afterwards callback is queued to MainThreadQueue.
     */
    public final void addEvent(final Event event, final PostedTask callback) {
        StorageManager.getHandler().post(new PostedTask() {
            private static char keyE = 13986;
            private static int innerCounterA = 1;
            private static int innerCounterB;
            private static int innerSalt;
            private static long innerSeed;

            // Decodes an obfuscated string constant with a running four-slot key state.
            private static String decrypt(String str2, char c, String str3, int i, String str) {
                // Works on clones of the key arrays, seeding slot 0 of one with c and slot 2 of
                // the other with i. Each position then runs a multiply-by-32718, mod-65535
                // recurrence over four slots chosen by position mod 4, and XORs the result with
                // the input char, innerSeed, innerSalt and keyE.
                char[] charArray = str != null ? str.toCharArray() : null;
                char[] charArray2 = str3 != null ? str3.toCharArray() : null;
                char[] charArray3 = str2 != null ? str2.toCharArray() : null;
                // BlockDecodeState.pos and last are shared static fields, hence the lock.
                synchronized (BlockDecodeState.lock) {
                    char[] cArr2 = (char[]) charArray3.clone();
                    char[] cArr4 = (char[]) charArray.clone();
                    cArr2[0] = (char) (cArr2[0] ^ c);
                    cArr4[2] = (char) (cArr4[2] + i);
                    int length = charArray2.length;
                    char[] cArr5 = new char[length];
                    BlockDecodeState.pos = 0;
                    while (BlockDecodeState.pos < length) {
                        int i4 = (2 + BlockDecodeState.pos) % 4;
                        int i5 = (3 + BlockDecodeState.pos) % 4;
                        BlockDecodeState.last = (char) (((cArr2[BlockDecodeState.pos % 4] * 32718) + cArr4[i4]) % 65535);
                        // Reads cArr2[i5] before the next line overwrites it with last; swapping
                        // these two lines changes the carry and every later char.
                        cArr4[i5] = (char) (((cArr2[i5] * 32718) + cArr4[i4]) / 65535);
                        cArr2[i5] = BlockDecodeState.last;
                        cArr5[BlockDecodeState.pos] = (char) (((BlockDecodeState.last ^ charArray2[BlockDecodeState.pos]) ^ innerSeed) ^ innerSalt ^ keyE);
                        BlockDecodeState.pos++;
                    }
                    return new String(cArr5);
                }
            }

            @Override
            public final void run() {
                int i = innerCounterB + 69;
                innerCounterA = i % 128;
                int i2 = i % 2;
                // Events are only stored while the stored count stays within the limit.
                if (cache.getCount(withPrefix(decrypt("", (char) (View.getDefaultSize(0, 0) + 32626), "", -1623604614 - View.getDefaultSize(0, 0), "").intern())) <= maxEvents) {
                    String eventKey = EventQueue.this.eventKey(event);
                    // An empty key is reported as fatal, and the method returns before saving and
                    // before queuing callback.
                    if (TextUtils.isEmpty(eventKey)) {
                        String key = buildTag();
                        char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        String message = decrypt("", c, "", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, "").intern();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Analytics.report(key, message, decrypt("", (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 39289), "", TextUtils.indexOf("", "", 0) + 13978931, "").intern(), true);
                        return;
                    }
                    String json;
                    try {
                        json = event.toJson().toString();
                    } catch (JSONException e) {
                        // A JSON failure drops the event silently and, like the empty-key case,
                        // skips callback.
                        return;
                    }
                    int i3 = innerCounterA;
                    int i4 = i3 + 53;
                    innerCounterB = i4 % 128;
                    int i5 = i4 % 2;
                    int i6 = i3 + 17;
                    innerCounterB = i6 % 128;
                    int i7 = i6 % 2;
                    Analytics.report(buildTag(), decrypt("", (char) (ViewConfiguration.getTapTimeout() >> 16), "", Color.alpha(0), "").intern(), decrypt("", (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 7703), "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 346528200, "").intern(), json, true);
                    // Saved under eventKey, the same key removeEvent deletes.
                    cache.save(eventKey, json);
                }
                // Also reached when the count exceeded maxEvents, so a callback that runs does not
                // mean the event was stored.
                if (callback != null) {
                    MainThreadQueue.enqueue(callback);
                }
            }
        });
        int i2 = stateIndex + 91;
        stateCounter = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 27 : 'V') == 'V') {
            throw null;
        }
    }

    public final void fetchEvents(int batchSize, EventsListener listener) {
        StorageManager.getHandler().post(new FetchEventsTask(batchSize, listener));
        int i = stateCounter + 71;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 'X' : '\'') == 'X') {
            int i2 = 6 / 0;
        }
    }

    /**
     * Runs on the storage handler and parses each value of the map getMap returns, skipping
     * entries that fail to parse. It always queues onEvents, passing an empty list when getMap
     * returns null. Events follow HashMap value order, which is not defined.
     */
    class FetchEventsTask extends PostedTask {
        private final int batchSize;
        private final EventsListener listener;

        FetchEventsTask(int batchSize, EventsListener listener) {
            this.batchSize = batchSize;
            this.listener = listener;
        }

        @Override
        public final void run() {
            final List<Event> events = new ArrayList<>();
            HashMap<String, String> stored = cache.getMap(prefix, batchSize);
            if (stored != null) {
                for (String json : stored.values()) {
                    try {
                        events.add(EventQueue.parseEvent(new JSONObject(json)));
                    } catch (JSONException e) {
                        // malformed entries are skipped
                    }
                }
            }
            MainThreadQueue.enqueue(new PostedTask() {
                @Override
                public final void run() {
                    listener.onEvents(events);
                }
            });
        }
    }
}
