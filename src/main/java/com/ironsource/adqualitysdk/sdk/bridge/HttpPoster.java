/*
 * Sends JSON payloads by POST and fetches URLs by GET over HttpURLConnection, returning an
 * HttpResult with body, status, message and elapsed Clock time, or null after logging any failure.
 * post configures the connection, signs the JSON with a checksum, gzips bodies over 256
 * characters, writes them and reads the reply; get skips the body steps. Header names, method
 * names and the charset are produced at runtime by decodeXor and decodeSecure, which serialize
 * their scratch state through shared locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.safedk.android.internal.partials.IronSourceNetworkBridge;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpPoster {
    
    /**
     * Mixed into every character by decodeXor; only its low 16 bits survive the char cast.
     */
    private static long xorKey = 6327984086712293453L;
// Rolling counters, stepped throughout the class; they do not affect any result.
private static int cursor = 0;
/**
 * Multiplier in decodeSecure's per-position mask.
 */
private static long seed = -3790727232008568432L;
private static int slot = 1;
/**
 * Elapsed time covers writing the body and reading the reply, not opening the connection or
 * encoding. readResponse catches its own failures and yields null, so a failed read still reaches
 * the status lookup. Any Throwable, including gzip's RuntimeException, is logged and turned into a
 * null result.
 */
public static HttpResult post(JSONObject payload, String endpoint) {
        cursor = (slot + 43) % 128;
        HttpURLConnection conn = null;
        try {
            conn = openPostConnection(endpoint);
            byte[] body = encodePayload(conn, payload);
            long started = Clock.now();
            writeBody(conn, body);
            String text = readResponse(conn);
            int status = IronSourceNetworkBridge.httpUrlConnectionGetResponseCode(conn);
            String message = conn.getResponseMessage();
            if (status >= 400) {
                cursor = (slot + 95) % 128;
                IronSourceNetworkBridge.httpUrlConnectionDisconnect(conn);
            }
            HttpResult event = new HttpResult(text, status, message, Clock.now() - started);
            slot = (cursor + 29) % 128;
            return event;
        } catch (Throwable err) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Analytics.logError(decodeSecure("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern(), decodeXor("", View.resolveSizeAndState(0, 0, 0) + 14197).intern()+err.getLocalizedMessage(), err);
        }
        return null;
    }

    /**
     * Same flow as post without a request body; the timer starts before the reply is read.
     */
    public static HttpResult get(String url) {
        slot = (cursor + 43) % 128;
        HttpURLConnection conn = null;
        try {
            conn = openGetConnection(url);
            long startedAt = Clock.now();
            String content = readResponse(conn);
            int status = IronSourceNetworkBridge.httpUrlConnectionGetResponseCode(conn);
            String reason = conn.getResponseMessage();
            if (status >= 400) {
                slot = (cursor + 3) % 128;
                IronSourceNetworkBridge.httpUrlConnectionDisconnect(conn);
            }
            return new HttpResult(content, status, reason, Clock.now() - startedAt);
        } catch (Throwable err) {
            Analytics.logError(decodeSecure("", View.getDefaultSize(0, 0)).intern(), decodeSecure("", ViewConfiguration.getEdgeSlop() >> 16).intern()+err.getLocalizedMessage(), err);
        }
        return null;
    }

    /**
     * Both timeouts are in milliseconds, so a stalled connect or read fails after one minute and
     * surfaces as post's logged null result.
     */
    private static HttpURLConnection openPostConnection(String address) throws IOException {
        URL url = new URL(address);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(decodeSecure("", ViewConfiguration.getEdgeSlop() >> 16).intern());
        
        // Header name and value both come from decodeXor at runtime.
        conn.setRequestProperty(decodeXor("", TextUtils.indexOf("", "", 0, 0) + 49117).intern(), decodeXor("", (ViewConfiguration.getLongPressTimeout() >> 16) + 16879).intern());
        

        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(60000);
        
        cursor = (slot + 75) % 128;
        return conn;
    }

    /**
     * Sets no timeouts or output flag, so the connection's defaults apply.
     */
    private static HttpURLConnection openGetConnection(String address) throws IOException {
        URL url = new URL(address);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(decodeXor("", 48017 - View.MeasureSpec.getMode(0)).intern());
        slot = (cursor + 47) % 128;
        return conn;
    }

    /**
     * The 256 test counts UTF-16 characters of the JSON text, not encoded bytes: a 300-character
     * payload is gzipped and gets the extra header, while one of exactly 256 is sent as is. The
     * header must be set before writeBody connects.
     */
    private static byte[] encodePayload(HttpURLConnection conn, JSONObject data) throws JSONException, UnsupportedEncodingException {
        String json = buildSignedJson(data);
        byte[] encodedInput = json.getBytes(decodeSecure("", -1 - TextUtils.indexOf("", '0', 0)).intern());
        if (isOversized(json)) {
            cursor = (slot + 37) % 128;
            conn.setRequestProperty(decodeXor("", 45553 - Color.blue(0)).intern(), decodeSecure("", TextUtils.getTrimmedLength("")).intern());
            encodedInput = gzip(encodedInput);
            cursor = (slot + 9) % 128;
        }
        return encodedInput;
    }

    private static boolean isOversized(String text) {
        boolean tooLarge;
        if (text.length() > 256) {
            slot = (cursor + 93) % 128;
            tooLarge = true;
        } else {
            tooLarge = false;
            cursor = (slot + 103) % 128;
        }
        return tooLarge;
    }

    // Appends the checksum of the JSON text before its closing brace.
    private static String buildSignedJson(JSONObject data) {
        String body = data.toString();
        String hash = Checksum.compute(body);
        StringBuilder builder = new StringBuilder();
        int end = body.lastIndexOf('}');
        String signed = builder.append(body.substring(0, end))
                .append(decodeSecure("", TextUtils.lastIndexOf("", '0', 0) + 1).intern())
                .append(hash)
                .append(decodeSecure("", ViewConfiguration.getWindowTouchSlop() >> 8).intern()).toString();
        cursor = (slot + 77) % 128;
        return signed;
    }

    private static void writeBody(HttpURLConnection conn, byte[] body) throws IOException {
        // connect must come before the output stream is requested; closing that stream ends the
        // request body.
        conn.connect();
        DataOutputStream output = new DataOutputStream(IronSourceNetworkBridge.urlConnectionGetOutputStream(conn));
        output.write(body);
        output.flush();
        closeQuietly(output);
        slot = (cursor + 69) % 128;
    }

    /**
     * readLine drops "\n" and "\r\n" terminators, so "a\nb\n" comes back as "a\rb" and an empty
     * reply as "". On failure the error is logged and null is returned, never thrown.
     */
    private static String readResponse(HttpURLConnection conn) {
        InputStream input = null;
        BufferedReader reader = null;
        try {
            input = IronSourceNetworkBridge.urlConnectionGetInputStream(conn);
            reader = new BufferedReader(new InputStreamReader(input));
            StringBuffer sb = new StringBuffer();
            cursor = (slot + 93) % 128;
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return sb.toString();
                }
                
                // Lines after the first are separated by '\r'.
                if (sb.length() > 0) {
                    sb.append('\r');
                    cursor = (slot + 41) % 128;
                }
                sb.append(line);
            }
        } catch (Throwable err) {
            Analytics.logError(decodeSecure("", View.combineMeasuredStates(0, 0)).intern(), decodeSecure("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern(), err);
        } finally {
            // Both are closed because either may be null if the stream or reader was never
            // created.
            closeQuietly(input);
            closeQuietly(reader);
        }
        return null;
    }

    /**
     * close, not just flush, writes the gzip trailer, so the buffer is read only after it.
     */
    private static byte[] gzip(byte[] input) {
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream buffer = null;
        try {
            buffer = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(buffer);
            gzip.write(input);
            gzip.flush();
            gzip.close();
            // Already closed; the finally block only closes after a failed write.
            gzip = null;
            return buffer.toByteArray();
        } catch (Exception ex) {
            // Unchecked so callers need no throws clause; post's catch handles it.
            throw new RuntimeException(ex);
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                    cursor = (slot + 69) % 128;
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Accepts null and ignores close failures, so cleanup never masks the main result.
     */
    private static void closeQuietly(Closeable resource) {
        cursor = (slot + 89) % 128;
        if (resource != null) {
            slot = (cursor + 73) % 128;
            try {
                resource.close();
                slot = (cursor + 25) % 128;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Null-safe: a failed post or get gives null here rather than an exception.
     */
    public static String getBody(HttpResult event) {
        cursor = (slot + 53) % 128;
        if (event == null) {
            return null;
        }
        String body = event.getBody();
        cursor = (slot + 23) % 128;
        return body;
    }



// Decodes an obfuscated string by XOR with a per-index key.
private static String decodeXor(String text, int key) {
        char[] input = text != null ? text.toCharArray() : null;
        // key and index live in shared static fields, so the lock keeps concurrent decodes from
        // corrupting each other's loop.
        synchronized (XorKeyState.lock) {
            XorKeyState.key = key;
            char[] buf = new char[input.length];
            for (XorKeyState.index = 0; XorKeyState.index < input.length; XorKeyState.index++) {
                // At index 0 the key term is zero, so the first character is only XORed with
                // xorKey; later ones also take key times their index.
                buf[XorKeyState.index] = (char) (input[XorKeyState.index] ^ (XorKeyState.key * XorKeyState.index) ^ HttpPoster.xorKey);
            }
            return new String(buf);
        }
    }
// Decodes an obfuscated string whose first four characters act as the key block.
private static String decodeSecure(String text, int key) {
        char[] input = text != null ? text.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            // prepare builds the working buffer from the seed, input and key; its first four chars
            // stay fixed because the loop starts at position 4.
            char[] buf = XorCipherState.prepare(seed, input, key);
            for (XorCipherState.pos = 4; XorCipherState.pos < buf.length; XorCipherState.pos++) {
                XorCipherState.offset = XorCipherState.pos - 4;
                // Position 5, for example, uses buf[1] and offset 1, so the mask is buf[1] ^ seed,
                // truncated to 16 bits.
                buf[XorCipherState.pos] = (char) (buf[XorCipherState.pos] ^ buf[XorCipherState.pos % 4] ^ (XorCipherState.offset * seed));
            }
            // The four-char key block is dropped from the result.
            return new String(buf, 4, buf.length - 4);
        }
    }
}
