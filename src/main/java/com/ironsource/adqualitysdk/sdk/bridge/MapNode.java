/*
 * Expression node for a literal map of string keys to expression nodes, and it evaluates to a
 * JSONObject. Keys are normalized once at construction. evaluate resolves every value node against
 * the same context and session and stores the plain results, logging and skipping any entry the
 * JSONObject rejects. toString renders the entries between decoded open and close markers, and
 * decodeText supplies those markers and the log message prefix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.safedk.android.internal.partials.IronSourceNetworkBridge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapNode extends ExpressionNode {

    /**
     * Holds normalized keys. HashMap iteration order applies, so toString and the JSON build visit
     * entries in no fixed order.
     */
    private Map<String, ExpressionNode> entries;

    public MapNode(Map<String, ExpressionNode> entries, SourcePosition position) {
        super(position);
        this.entries = new HashMap<>();
        // If two input keys normalize to the same string, put keeps whichever one is visited last,
        // and that depends on the input map's iteration order.
        for (String key : entries.keySet()) {
            this.entries.put(StringUtils.normalize(key), entries.get(key));
        }
    }

    /**
     * Compares only the normalized entry maps, so maps whose keys differ only before normalization
     * count as equal. The position is not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapNode that = (MapNode) o;

        return entries != null ? entries.equals(that.entries) : that.entries == null;
    }

    @Override
    public final int hashCode() {
        return entries != null ? entries.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        float complexToFloat = TypedValue.complexToFloat(0);
        builder.append(decodeText(null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null, "").intern());

        // first suppresses the separator before the first entry. Each entry is written as a
        // prefix, the key, a key-value marker, and then the value node's toString.
        boolean first = true;
        for (String key : entries.keySet()) {
            if (!first) {
                builder.append(decodeText(null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, "").intern());
            }

            first = false;

            builder.append(decodeText(null, 126 - TextUtils.indexOf("", '0', 0), null, "").intern()).append(key).append(decodeText(null, 127 - TextUtils.indexOf("", ""), null, "").intern()).append(entries.get(key));
        }

        builder.append(decodeText(null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, "").intern());

        return builder.toString();
    }

    @Override
    public final Result evaluate(RuntimeContext context, Session session) {
        // A new object is made for each evaluation, so repeated evaluations never share results.
        JSONObject map = IronSourceNetworkBridge.jsonObjectInit();

        for (String key : entries.keySet()) {
            ExpressionNode value = entries.get(key);
            Result result = value.resolve(context, session);

            try {
                // JSONObject.put rejects a null key or a non-finite number such as NaN. That entry
                // is then logged with the session name and this node's label and left out, while
                // the loop goes on with the remaining keys.
                map.put(key, result.getValue());
            } catch (JSONException e) {
                SdkLogger.logError(session.getName(), decodeText(null, 128-1-(int)(ViewConfiguration.getMinimumFlingVelocity() >> 16), null, "").intern() + getLabel(), e);
            }
        }

        return new Result(map);
    }
    /**
     * Static switches that pick which input decodeText reads. While flagThree is set, the byte
     * path runs and returns before the other two paths are reached.
     */
    private static boolean flagTwo = true;
    private static boolean flagThree = true;
    /**
     * count is subtracted from every char looked up, and table is the lookup array indexed by each
     * input unit shifted by length.
     */
    private static int count = 146;
    private static char[] table = {};

    // Decodes an obfuscated string constant from bytes, chars or code points
    private static String decodeText(String placeholder, int length, int[] stream, String namespace) {
        try {
            byte[] bytes = namespace != null ? namespace.getBytes("") : null;
            char[] stringArray = placeholder != null ? placeholder.toCharArray() : null;
            char[] defaultMap;
            char[] primaryBuffer;
            String decodedString;
            // The shared ReverseTableState lock guards its static size and index fields. Each path
            // reads its input from last to first, so output char i comes from input unit size-1-i.
            // The byte path adds length to the index, while the char and int paths subtract it.
            synchronized (ReverseTableState.lock) {
                defaultMap = table;
                int key = count;
                if (flagThree) {
                    primaryBuffer = new char[ReverseTableState.size = bytes.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.size) {
                        primaryBuffer[ReverseTableState.index] = (char)(defaultMap[bytes[ReverseTableState.size - 1 - ReverseTableState.index] + length] - key);
                        ReverseTableState.index++;
                    }
                    return new String(primaryBuffer);
                }
                if (flagTwo) {
                    primaryBuffer = new char[ReverseTableState.size = stringArray.length];
                    ReverseTableState.index = 0;
                    while (ReverseTableState.index < ReverseTableState.size) {
                        primaryBuffer[ReverseTableState.index] = (char)(defaultMap[stringArray[ReverseTableState.size - 1 - ReverseTableState.index] - length] - key);
                        ReverseTableState.index++;
                    }
                    return new String(primaryBuffer);
                }
                primaryBuffer = new char[ReverseTableState.size = stream.length];
                ReverseTableState.index = 0;
                while (ReverseTableState.index < ReverseTableState.size) {
                    primaryBuffer[ReverseTableState.index] = (char)(defaultMap[stream[ReverseTableState.size - 1 - ReverseTableState.index] - length] - key);
                    ReverseTableState.index++;
                }
                decodedString = new String(primaryBuffer);
            }
            return decodedString;
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from getBytes, propagates unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass out without a throws
        // clause. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
