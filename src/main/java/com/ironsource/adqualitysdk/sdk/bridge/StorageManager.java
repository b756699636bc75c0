/*
 * Stores and reads string values through a KeyValueStore, either directly on the calling thread or
 * asynchronously on one shared background HandlerThread. Each async method posts a PostedTask to
 * getHandler(). That task calls the matching synchronous method, then hands the result or
 * completion callback to MainThreadQueue. saveWithTimestamp writes the value, then writes a second
 * entry under the key plus a fixed suffix holding Clock.now(). Static state is shared by every
 * instance: the handler, two counters, and the CharCipherState fields used by decryptText under
 * their lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class StorageManager {
    private static int counterA = 1;
    /**
     * Created once, on the first getHandler call, and shared by all instances, so async work from
     * every instance runs one task at a time in the order it was posted.
     */
    private static Handler handler;
    private static int stateIndex;

    /**
     * Every read, write and delete delegates here; it is built per instance from the constructor
     * arguments.
     */
    private KeyValueStore storage;
    /**
     * Subtracted from every char in decryptText after reducer is added, so each char moves by
     * reducer minus 169.
     */
    private static int xorKey = 169;


    public interface LoadListener {
        void onResult(String data);
    }

    public interface CompleteListener {
        void onComplete();
    }

    public StorageManager(Context context, String tag, String name) {
        this.storage = new KeyValueStore(context, tag, name);
    }

    /**
     * The check and creation run under the class monitor, so concurrent first callers still start
     * only one thread; the thread name comes from decryptText and is interned.
     */
    public static Handler getHandler() {
        synchronized (StorageManager.class) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(decryptText(271 - Color.alpha(0), 14 - TextUtils.indexOf("", '0'), "", 3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true).intern());
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    /**
     * Builds the key for the timestamp entry that saveWithTimestamp writes beside each value.
     */
    private static String appendSuffix(String key) {
        String result = new StringBuilder().append(key).append(decryptText(272 + TextUtils.indexOf("", '0'), 11 + Color.alpha(0), "", 5 - (ViewConfiguration.getScrollBarSize() >> 8), false).intern()).toString();
        int i = stateIndex + 17;
        counterA = i % 128;
        int i2 = i % 2;
        return result;
    }

    public final HashMap<String, String> getMap(String key, int count) {
        int i = counterA + 111;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            HashMap<String, String> map = this.storage.loadMap(key, count);
            int i2 = stateIndex + 39;
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                return map;
            }
            throw null;
        }
        this.storage.loadMap(key, count);
        throw null;
    }

    /**
     * The read runs on the shared handler thread, so it sees any saveAsync posted before it.
     * callback is called without a null check, so it must be non-null.
     */
    public final void loadAsync(final String key, final LoadListener callback) {
        getHandler().post(new PostedTask() {
            @Override
            public final void run() {
                final String data = getString(key);
                MainThreadQueue.enqueue(new PostedTask() {
                    @Override
                    public final void run() {
                        callback.onResult(data);
                    }
                });
            }
        });
        int i = stateIndex + 23;
        counterA = i % 128;
        int i2 = i % 2;
    }

    /**
     * Synchronous read on the caller's thread, also used by loadAsync from the handler thread.
     */
    public final String getString(String key) {
        int i = stateIndex + 65;
        counterA = i % 128;
        if (i % 2 != 0) {
            String loadString = this.storage.loadString(key);
            int i2 = stateIndex + 81;
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                return loadString;
            }
            int i3 = 2 / 0;
            return loadString;
        }
        this.storage.loadString(key);
        throw null;
    }

    /**
     * Deletes on the caller's thread, not through the handler, so an earlier saveAsync still
     * queued can run afterwards and write the key again.
     */
    public final void remove(String key) {
        int i = counterA + 1;
        stateIndex = i % 128;
        int i2 = i % 2;
        this.storage.delete(key);
        int i3 = counterA + 23;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public final int getCount(String key) {
        int i = counterA + 73;
        stateIndex = i % 128;
        int i2 = i % 2;
        int count = this.storage.count(key);
        int i3 = stateIndex + 65;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return count;
    }

    /**
     * A null callback enqueues nothing; otherwise onComplete runs through MainThreadQueue after
     * the write that came before it on the handler thread.
     */
    private void notifyComplete(final CompleteListener callback) {
        int i = counterA + 25;
        stateIndex = i % 128;
        int i2 = i % 2;
        if (callback != null) {
            MainThreadQueue.enqueue(new PostedTask() {
                @Override
                public final void run() {
                    callback.onComplete();
                }
            });
        }
        int i3 = stateIndex + 1;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Fire-and-forget write: it goes through saveAsync with no completion callback.
     */
    public final void store(String key, String value) {
        int i = stateIndex + 101;
        counterA = i % 128;
        boolean z = !(i % 2 == 0);
        saveAsync(key, value, null);
        if (z) {
            int i2 = stateIndex + 9;
            counterA = i2 % 128;
            boolean z2 = i2 % 2 == 0;
            return;
        }
        throw null;
    }

    /**
     * Two separate puts, so a reader between them can see the new value with the old timestamp; if
     * Clock.now() returns 12345, the suffixed key gets "12345".
     */
    public final void saveWithTimestamp(String key, String value) {
        int i = counterA + 49;
        stateIndex = i % 128;
        int i2 = i % 2;
        save(key, value);
        save(appendSuffix(key), Long.toString(Clock.now()));
        int i3 = counterA + 13;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string constant: shifts each char, then optionally rotates and reverses.
    private static String decryptText(int reducer, int length, String key, int ix, boolean reverse) {
        int i = 0;
        // The loop reads one char of key per output index, so key must have at least length chars.
        char[] charArray = key != null ? key.toCharArray() : null;
        // The CharCipherState fields are static, so the lock stops concurrent decodes from
        // overwriting each other's index and current char.
        synchronized (CharCipherState.lock) {
            char[] decryptedText = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = (char) charArray[CharCipherState.index];
                // For example, with reducer 200 an input 'A' (65) becomes 65 + 200 - 169 = 96.
                decryptedText[CharCipherState.index] = (char) ((CharCipherState.current + reducer) - xorKey);
                CharCipherState.index++;
            }
            // Rotates left by ix; with length 5 and ix 2, "abcde" becomes "cdeab". An ix larger
            // than length makes arraycopy throw.
            if (ix > 0) {
                char[] temp = new char[length];
                CharCipherState.shift = ix;
                System.arraycopy(decryptedText, 0, temp, 0, length);
                System.arraycopy(temp, 0, decryptedText, length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(temp, CharCipherState.shift, decryptedText, 0, length - CharCipherState.shift);
            }
            // i follows CharCipherState.index, so reversed[k] takes decryptedText[length - 1 - k].
            if (reverse) {
                char[] reversed = new char[length];
                CharCipherState.index = 0;
                while (true) {
                    int i2 = i;
                    if (CharCipherState.index >= length) {
                        break;
                    }
                    reversed[CharCipherState.index] = decryptedText[(length - i2) - 1];
                    CharCipherState.index++;
                    i = CharCipherState.index;
                }
                decryptedText = reversed;
            }
            return new String(decryptedText);
        }
    }

    /**
     * Both writes and the callback run on the handler thread in order, so callback fires only
     * after the value and its timestamp are stored.
     */
    public final void saveWithTimestampAsync(final String key, final String value, final CompleteListener callback) {
        getHandler().post(new PostedTask() {
            @Override
            public final void run() {
                saveWithTimestamp(key, value);
                notifyComplete(callback);
            }
        });
        int i = stateIndex + 7;
        counterA = i % 128;
        int i2 = i % 2;
    }

    /**
     * Synchronous write on the caller's thread; the async variants call it from the handler
     * thread.
     */
    public final void save(String key, String value) {
        int i = counterA + 17;
        stateIndex = i % 128;
        int i2 = i % 2;
        this.storage.put(key, value);
        int i3 = counterA + 35;
        stateIndex = i3 % 128;
        if ((i3 % 2 != 0 ? (char) 1 : 26) == 1) {
            int i4 = 62 / 0;
        }
    }

    /**
     * callback may be null; notifyComplete then enqueues nothing.
     */
    public final void saveAsync(final String key, final String value, final CompleteListener callback) {
        getHandler().post(new PostedTask() {
            @Override
            public final void run() {
                save(key, value);
                notifyComplete(callback);
            }
        });
        int i = stateIndex + 13;
        counterA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
