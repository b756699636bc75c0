/*
 * Evaluates a lookup: it resolves the second operand as the key and the first as the container,
 * then reads the element according to the container's runtime type. JSON objects and maps are read
 * by the key's value; JSON arrays, lists and Java arrays by the key's integer index. An
 * unsupported container or any exception is logged through SdkLogger with the node's text and
 * label, and the result then holds null. decode builds the log message text under the lock from
 * KeyedTeaState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a value by key or index from a JSON object, JSON array, map, list or array.
 */
public final class JsonGet extends BinaryOperation {

    private static char key0 = '\udba8';
    private static char key3 = '\ud6c2';
    private static char key1 = '\ue4f0';
    private static char key2 = '\ua2b3';

    // Decrypts an obfuscated string in blocks of two characters, 16 rounds per block.
    private static String decode(String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] ch;
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.KeyedTeaState.lock) {
            ch = new char[chars.length];
            com.ironsource.adqualitysdk.sdk.bridge.KeyedTeaState.index = 0;
            char[] cc = new char[2];
            // Each step takes two 16-bit chars, so every cast wraps modulo 65536. Each of the 16
            // rounds subtracts a mix of the other half and two key fields, and m drops by 0x9E37
            // per round.
            while (com.ironsource.adqualitysdk.sdk.bridge.KeyedTeaState.index < chars.length) {
                cc[0] = chars[com.ironsource.adqualitysdk.sdk.bridge.KeyedTeaState.index];
                cc[1] = chars[com.ironsource.adqualitysdk.sdk.bridge.KeyedTeaState.index + 1];
                int m = 0XE370;
                for (int i = 0; i < 0X10; i++) {
                    char c1 = cc[0];
                    cc[1] = (char) (cc[1] - (c1 + m ^ (c1 << 4) + key2 ^ (c1 >>> 5) + key3));
                    char c2 = cc[1];
                    cc[0] = (char) (c1 - ((c2 >>> 5) + key1 ^ (c2 + m ^ (c2 << 4) + key0)));
                    m -= 0X9E37;
                }
                ch[com.ironsource.adqualitysdk.sdk.bridge.KeyedTeaState.index] = cc[0];
                ch[com.ironsource.adqualitysdk.sdk.bridge.KeyedTeaState.index + 1] = cc[1];
                com.ironsource.adqualitysdk.sdk.bridge.KeyedTeaState.index += 2;
            }
        }
        // Only the first length chars are returned; the rest of the decoded buffer is dropped.
        return new String(ch, 0, length);
    }


    public JsonGet(ExpressionNode operand1, ExpressionNode operand2, SourcePosition context) {
        super(operand1, operand2, context);
    }

    @Override
    public final Result evaluate(RuntimeContext runtimeContext, Session session) {
        // The key is resolved outside the try, so a failure there reaches the caller instead of
        // being logged.
        Result key = getOperand2().resolve(runtimeContext, session);

        try {
            Object container = getOperand1().resolve(runtimeContext, session).getValue();

            // A null container fails every instanceof test and throws NullPointerException at the
            // getClass check; the catch logs it and the result is null.
            if (container instanceof JSONObject) {
                // JSONObject.opt and JSONArray.opt return null for a missing key or an
                // out-of-range index. List.get and Array.get throw instead, and the catch turns
                // that into a logged error.
                return new Result(((JSONObject)container).opt((String) key.getValue()));
            }
            else if (container instanceof JSONArray) {
                return new Result(((JSONArray)container).opt(key.getIndex().intValue()));
            }
            else if (container instanceof Map) {
                return new Result(((Map) container).get(key.getValue()));
            }
            else if (container instanceof List) {
                return new Result(((List) container).get(key.getIndex().intValue()));
            }
            else if (container.getClass().isArray()) {
                return new Result(Array.get(container, key.getIndex().intValue()));
            }
            else {
                SdkLogger.logError(session.getName(), decode("", (ViewConfiguration.getTouchSlop() >> 8) + 42).intern() + this + this.getLabel() + decode("", 40 - ImageFormat.getBitsPerPixel(0)).intern() + container, null);
            }
        } catch (Exception e) {
            SdkLogger.logError(session.getName(), decode("", 42 - TextUtils.getOffsetAfter("", 0)).intern() + this + this.getLabel(), e);
        }

        return new Result(null);
    }
}
