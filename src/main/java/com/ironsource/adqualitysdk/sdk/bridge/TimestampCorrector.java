/*
 * Moves event timestamps onto server time. Construction registers a config callback, which
 * captures one TimeSource and derives two offsets: one for wall-clock readings and one for
 * elapsed-clock readings. Until that callback runs, stamp leaves events alone. stamp skips events
 * that carry either of two marker keys. Otherwise populate picks an offset from the event's mode
 * and a clock-gap check, writes the shifted timestamp and the offset used, and then has
 * accumulateTime and updateOffset shift two more values by the same offset. Key names come from
 * static decoders that each lock their own shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class TimestampCorrector {

    // Tables and keys used to decode the stored strings
    private static short[] shortTable;
    /**
     * Added to start when decryptTable indexes byteTable or shortTable; lengthBias is added to the
     * requested length and charBias to the first char.
     */
    private static int tableOffset = -55440258;
    private static int lengthBias = 26;
    private static int charBias = 2090261893;
    private static byte[] byteTable = {};
    /**
     * The four keys of decryptBlocks: teaKey2 and teaKey3 mix the first char of a pair into the
     * second, and teaKey0 and teaKey1 mix the updated second char back into the first.
     */
    private static char teaKey2 = '\udaa5';
    private static char teaKey1 = '\ud371';
    private static char teaKey3 = '\u9860';
    private static char teaKey0 = '\u0431';

    /**
     * Compared with the event's mode field in populate; that field defaults to 1, so when mode is
     * 1 an event without it takes the timeDelta path.
     */
    private int mode;
    /**
     * Null until the callback runs, and stamp returns false while it is null; FALSE means the wall
     * time stood in for a missing server time.
     */
    private Boolean hasServerTime;

    private long startTime;
    /**
     * Server time minus wall time at capture, so adding it to a wall reading gives server time;
     * timeDelta does the same for elapsed readings.
     */
    private long timeOffset;
    private long timeDelta;
    private long referenceWallTime;

    /**
     * Only stores mode and registers the callback; the offsets stay zero until onComplete runs.
     */
    TimestampCorrector(int mode) {
        this.hasServerTime = null;

        this.mode = mode;

        AppConfig.getInstance().registerCallback(new StorageManager.CompleteListener() {
            private static final long STRING_KEY = -6440169920918320696L;

            // Each char from index 4 on is XORed with one of the first four chars (index mod 4)
            // and with its block index times STRING_KEY; the four leading chars are dropped from
            // the result.
            private String decryptWithKey(String s, int offset) {
                char[] chars = s != null ? s.toCharArray() : null;
                synchronized (TimestampXorState.lock) {
                    char[] decoded = TimestampXorState.prepare(STRING_KEY, chars, offset);
                    TimestampXorState.position = 4;
                    while (true) {
                        int index = TimestampXorState.position;
                        if (index >= decoded.length) {
                            return new String(decoded, 4, decoded.length - 4);
                        }
                        index -= 4;
                        TimestampXorState.blockIndex = index;
                        int current = TimestampXorState.position;
                        decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4]
                                ^ TimestampXorState.blockIndex * STRING_KEY);
                        TimestampXorState.position++;
                    }
                }
            }

            @Override
            public final void onComplete() {
                TimeSource timeSource = AppConfig.getInstance().getTimeSource();

                long systemTimestamp = timeSource.getTime();
                // A zero time means no server time; the wall time stands in, so timeOffset comes
                // out zero.
                if (systemTimestamp != 0L) {
                    hasServerTime = Boolean.TRUE;
                } else {
                    hasServerTime = Boolean.FALSE;

                    // Without a time, fall back to the wall time and report it
                    systemTimestamp = timeSource.getWallTime();
                    ErrorReporter.report(decryptWithKey("",
                            ExpandableListView.getPackedPositionGroup(0L)).intern(),
                            decryptWithKey("",
                            KeyEvent.normalizeMetaState(0)).intern(), null, false);
                }

                startTime = timeSource.getElapsedTime();
                referenceWallTime = timeSource.getWallTime();
                // Example: server 1,000,000, wall 990,000 and elapsed 5,000 give timeDelta 995,000
                // and timeOffset 10,000, so elapsed 6,000 and wall 991,000 both map to 1,001,000.
                // Without a server time the same readings give timeDelta 985,000 and timeOffset 0.
                timeDelta = systemTimestamp - startTime;
                timeOffset = systemTimestamp - referenceWallTime;
            }
        });
    }

    /**
     * Returns true once populate runs without throwing. populate handles its own JSONException, so
     * this catch only sees other exceptions; it reports them, and the event may be left partly
     * written.
     */
    boolean stamp(JSONObject event) {
        if (!hasTimestamps(event) && hasServerTime != null) {
            try {
                populate(event);
                return true;
            } catch (Exception e) {
                int lengthSeed = -5 - (android.os.Process.myTid() >> 22);
                short shift = (short) ExpandableListView.getPackedPositionGroup(0L);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 55440257;
                byte xorKey = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                String message = decryptTable(lengthSeed, shift, start, xorKey,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 2090261810)
                        .intern();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ErrorReporter.report(
                        message,
                        decryptBlocks("",
                        26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                        e,
                        false);
            }
        }
        return false;
    }

    /**
     * An event with either decoded key counts as already stamped.
     */
    private static boolean hasTimestamps(JSONObject event) {
        if (event.has(decryptBlocks("", 2 - TextUtils.indexOf("", '0')).intern())
                || event.has(decryptBlocks("", 3 - View.getDefaultSize(0, 0)).intern())) {
            return true;
        }

        return false;
    }

    /**
     * Shifts one value inside a nested object: cumulative false reads one field and adds
     * timeOffset, and true reads another field and adds timeDelta. optLong gives 0 for a missing
     * field, so only values above zero are rewritten. A missing nested object or a failed put
     * leaves the event unchanged.
     */
    private void updateOffset(JSONObject event, boolean cumulative) {
        Long timestampOffset = null;
        JSONObject timingJSON;

        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        timingJSON = event.optJSONObject(decryptBlocks("",
                9 - (fadingEdgeLength >> 16)).intern());

        if (timingJSON == null) { // nothing to do
            return;
        }

        if (!cumulative) {
            long lastOffsetOptLong = timingJSON.optLong(decryptBlocks("", 1 - (ViewConfiguration.getTouchSlop() >> 8))
                    .intern());

            if (lastOffsetOptLong > 0L) {
                timestampOffset = lastOffsetOptLong + timeOffset;
            }
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long offsetOptLong = timingJSON.optLong(decryptTable(Color.green(0) - 25,
                    (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    55440281 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (byte) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    (android.os.Process.myPid() >> 22) - 2090261776).intern());

            if (offsetOptLong > 0L) {
                timestampOffset = offsetOptLong + timeDelta;
            }
        }

        if (timestampOffset != null) {
            try {
                float length = PointF.length(0.0F, 0.0F);
                timingJSON.put(decryptBlocks("", 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(),
                        timestampOffset);
            } catch (JSONException e) {
                // the offset is left unchanged
            }
        }
    }

    /**
     * Runs only when the event has the checked key; it then writes a source field plus the chosen
     * offset under another decoded key. A missing source field reads as 0, so the bare offset is
     * written, for example 10,000 when timeOffset is 10,000.
     */
    private void accumulateTime(JSONObject event, boolean accumulation) {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        if (event.has(decryptTable((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 23,
                (short) (MotionEvent.axisFromString("") + 1),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 55440279, (byte) Color.blue(0),
                View.resolveSize(0, 0) - 2090261778).intern())) {

            long timestampLong;
            long offset;

            if (!accumulation) {
                timestampLong = event.optLong(decryptTable(-24 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (short) (ViewConfiguration.getScrollBarSize() >> 8), 38663063 - Color.rgb(0, 0, 0),
                        (byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 2090261778).intern());
                offset = timeOffset;
            } else {
                timestampLong = event.optLong(decryptBlocks("",
                        3 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
                offset = timeDelta;
            }

            try {
                event.put(decryptTable(-24 - TextUtils.lastIndexOf("", '0', 0),
                        (short) (MotionEvent.axisFromString("") + 1),
                        55440279 - (ViewConfiguration.getTouchSlop() >> 8),
                        (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 2090261778).intern(),
                        timestampLong + offset);
            } catch (JSONException e) {
                // the timestamp is left unchanged
            }
        }
    }

    /**
     * When the event's mode differs and isWithinTolerance fails, one field is shifted by
     * timeOffset; otherwise another field is shifted by timeDelta. The offset used is recorded,
     * and a JSONException at this point returns before any timestamp is written.
     */
    private void populate(JSONObject event) {
        long timestampLong;
        boolean shouldUseSystemTime = true;

        try {
            String modeKey = decryptBlocks("", android.os.Process.getGidForName("") + 4).intern();
            if (event.optInt(modeKey, 1) != mode && !isWithinTolerance(event)) {
                timestampLong = event.optLong(decryptBlocks("", 2 - TextUtils.lastIndexOf("", '0', 0))
                        .intern()) + timeOffset;
                event.put(decryptBlocks("",
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3).intern(), timeOffset);
                // The same flag goes to accumulateTime and updateOffset, so every shifted value
                // uses one offset.
                shouldUseSystemTime = false;
            } else {
                int lengthSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 23;
                short shift = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                timestampLong = event.optLong(decryptTable(lengthSeed, shift,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 55440278,
                        (byte) Color.red(0), -2090261776 - Gravity.getAbsoluteGravity(0, 0)).intern()) + timeDelta;
                event.put(decryptBlocks("", 3 - (android.os.Process.myPid() >> 22)).intern(), timeDelta);
            }
        } catch (JSONException e) {
            return;
        }

        try {
            event.put(KeyNames.timestampKey, timestampLong);
            // Non-null here because stamp checks it before calling populate.
            if (!hasServerTime.booleanValue()) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                event.put(decryptBlocks("",
                        4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), false);
            }

            accumulateTime(event, shouldUseSystemTime);
            updateOffset(event, shouldUseSystemTime);
        } catch (JSONException e) {
            // the event is sent as it is
        }
    }

    /**
     * Takes s two chars at a time and runs each pair through 16 rounds that undo a TEA-style mix,
     * with sum starting at 58224 and dropping by 40503 per round. It returns the first length
     * decoded chars, so s needs an even count of at least length. The lock guards the shared
     * position.
     */
    private static String decryptBlocks(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        synchronized (TimestampTeaState.lock) {
            char[] decoded = new char[chars.length];
            TimestampTeaState.position = 0;
            char[] pair = new char[2];
            while (true) {
                int index = TimestampTeaState.position;
                if (index >= chars.length) {
                    return new String(decoded, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // 16 rounds of a TEA-style decryption on each pair of chars
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char decodedSecond = (char) (second - (first + sum ^ (first << 4) + teaKey2 ^ (first >>> 5) + teaKey3));
                    pair[1] = decodedSecond;
                    int mixed = decodedSecond + sum ^ (decodedSecond << 4) + teaKey0;
                    pair[0] = (char) (first - ((decodedSecond >>> 5) + teaKey1 ^ mixed));
                    sum -= 40503;
                }
                int position = TimestampTeaState.position;
                decoded[position] = pair[0];
                decoded[position + 1] = pair[1];
                TimestampTeaState.position = position + 2;
            }
        }
    }

    /**
     * Compares the wall-minus-elapsed gap captured with the TimeSource to the gap between two
     * event fields, allowing 10. Example: 990,000 minus 5,000 gives 985,000; fields 1,985,004 and
     * 1,000,000 give 985,004, a difference of 4, so the result is true.
     */
    private boolean isWithinTolerance(JSONObject event) {
        long elapsedTimeSinceStart = this.referenceWallTime - this.startTime;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long eventTime = event.optLong(decryptBlocks("",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2).intern());
        int lengthSeed = View.MeasureSpec.makeMeasureSpec(0, 0) - 24;
        short shift = (short) View.resolveSize(0, 0);
        int start = (ViewConfiguration.getTouchSlop() >> 8) + 55440278;
        byte xorKey = (byte) TextUtils.getOffsetAfter("", 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long systemUptimeDifference = eventTime - event.optLong(decryptTable(lengthSeed, shift, start, xorKey,
                -2090261775 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());

        return Math.abs(elapsedTimeSinceStart - systemUptimeDifference) <= 10L;
    }

    /**
     * The length is lengthSeed plus lengthBias, or, when that sum is -1, a table entry plus the
     * bias. The first char is firstChar plus charBias, and each later char adds (entry + shift)
     * XOR xorKey to the previous one. For example, previous 100, entry 3, shift 2 and xorKey 0
     * give 105. A length of zero or less gives an empty string.
     */
    private static String decryptTable(int lengthSeed, short shift, int start, byte xorKey, int firstChar) {
        String result;
        synchronized (TimestampTableState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            int length = lengthSeed + bias;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            // a length of -1 means the length is read from the table
            if (lengthFromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[tableOffset + start] + bias);
                } else {
                    length = (short) (shortTable[tableOffset + start] + bias);
                }
            }
            if (length > 0) {
                // The loop reads length minus 1 entries downward, ending one past the length entry
                // when that entry was used, so the length is never read as a char.
                TimestampTableState.sourceIndex = start + length - 2 + tableOffset + (lengthFromTable != 0 ? 1 : 0);
                TimestampTableState.xorKey = xorKey;
                builder.append(TimestampTableState.current = (char) (firstChar + charBias));
                TimestampTableState.previous = TimestampTableState.current;
                TimestampTableState.count = 1;
                while (TimestampTableState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte b = bytes[TimestampTableState.sourceIndex--];
                        TimestampTableState.current = (char) (TimestampTableState.previous + ((byte) (b + shift) ^ TimestampTableState.xorKey));
                    } else {
                        short value = shortTable[TimestampTableState.sourceIndex--];
                        TimestampTableState.current = (char) (TimestampTableState.previous + ((short) (value + shift) ^ TimestampTableState.xorKey));
                    }
                    builder.append(TimestampTableState.current);
                    TimestampTableState.previous = TimestampTableState.current;
                    TimestampTableState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
