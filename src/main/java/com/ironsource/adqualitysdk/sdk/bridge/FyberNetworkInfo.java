/*
 * Returns the Inneractive SDK class and two strings, the adapter name and the SDK name. Each
 * string is decoded by decryptWithKey, using a seed char and an increment computed from platform
 * calls. createAdapter wraps the decoded adapter name in an InneractiveAdapter. The static
 * branchSeed and branchState counters are stepped on each call and pick which arithmetic yields
 * the decoder inputs. The decoder keeps its position and last keystream value in shared
 * MixCipherState, so it runs under that lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class FyberNetworkInfo extends NetworkInfo {
    private static int branchState;
    private static int keyInt;
    private static char keyChar = '\u183a';
    private static long keyLong;
    private static int branchSeed = 1;

    @Override
    public final String getAdapterName() {
        // The counter is reduced mod 128 and its parity picks the branch; for the starting
        // branchSeed of 1, step is 42, branchState becomes 42 and parity is 0, so the second
        // branch below runs.
        int step = branchSeed + 41;
        branchState = step % 128;
        int parity = step % 2;
        int one = 1;
        char seedChar;
        int increment;
        if ((parity != 0 ? 0 : 1) != 1) {
            seedChar = (char) KeyEvent.keyCodeFromString("");
            long uptimeMillis = SystemClock.uptimeMillis();
            increment = 1373290478 % (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
        } else {
            seedChar = (char) KeyEvent.keyCodeFromString("");
            long uptimeMillis = SystemClock.uptimeMillis();
            // For an uptime above zero the sign term is 1, so the increment becomes 1373290477.
            increment = 1373290478 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        }
        String name = decryptWithKey("", seedChar,
                "", increment, "\0\0\0\0").intern();
        // With branchState 42, nextStep is 165, branchSeed becomes 37, and the odd value returns
        // the name directly.
        int nextStep = branchState + 123;
        branchSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 26 : one) != 26) {
            return name;
        }
        try {
            int crash = 7 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = branchState + 89;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 5 : 50) == 5) {
            try {
                int crash = 2 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return InneractiveAdManager.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        InneractiveAdapter adapter = new InneractiveAdapter(getAdapterName());
        int step = branchSeed + 99;
        branchState = step % 128;
        int parity = step % 2;
        return adapter;
    }

    @Override
    public final String getSdkName() {
        int step = branchSeed + 5;
        branchState = step % 128;
        char seedChar;
        int increment;
        if ((step % 2 != 0 ? 60 : 92) != 60) {
            seedChar = (char) (TextUtils.lastIndexOf("", '0') + 61017);
            increment = MotionEvent.axisFromString("") + 1484899057;
        } else {
            seedChar = (char) (TextUtils.lastIndexOf("", ']') + 61017);
            increment = 1484899057 << MotionEvent.axisFromString("");
        }
        return decryptWithKey("", seedChar,
                "",
                increment, "\0\0\0\0").intern();
    }

    // Decodes a string with a multiply-with-carry keystream.
    private static String decryptWithKey(String key, char previous, String cipher, int increment, String initialTable) {
        char[] tableChars = (char[]) (initialTable != null ? initialTable.toCharArray() : initialTable);
        char[] cipherChars = (char[]) (cipher != null ? cipher.toCharArray() : cipher);
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        synchronized (MixCipherState.lock) {
            char[] keyCopy = (char[]) keyChars.clone();
            char[] tableCopy = (char[]) tableChars.clone();
            // The seed char is XORed into the first key char and the increment is added to the
            // third table char, so both shape the whole keystream; key and table need at least
            // four chars because slots 0 to 3 are indexed.
            keyCopy[0] = (char) (previous ^ keyCopy[0]);
            tableCopy[2] += (char) increment;
            int length = cipherChars.length;
            char[] output = new char[length];
            MixCipherState.index = 0;
            while (true) {
                int pos = MixCipherState.index;
                if (pos >= length) {
                    return new String(output);
                }
                // Each position multiplies key slot pos % 4 by 32718 and adds the carry in table
                // slot (pos + 2) % 4, reducing mod 65535; the quotient becomes the new carry in
                // slot (pos + 3) % 4 and the mixed value replaces that key slot. Example: a key
                // slot of 2 and a carry of 3 give 65436 + 3 = 65439.
                int addIndex = (pos + 2) % 4;
                int subIndex = (pos + 3) % 4;
                int product = keyCopy[pos % 4] * 32718;
                char carry = tableCopy[addIndex];
                char mixed = (char) ((product + carry) % 65535);
                MixCipherState.current = mixed;
                tableCopy[subIndex] = (char) ((keyCopy[subIndex] * 32718 + carry) / 65535);
                keyCopy[subIndex] = mixed;
                int outPos = MixCipherState.index;
                // The output char is the cipher char XORed with the keystream value and the three
                // static keys, cut to 16 bits, so the output is as long as the cipher.
                output[outPos] = (char) (int) (mixed ^ cipherChars[outPos] ^ keyLong ^ keyInt ^ keyChar);
                MixCipherState.index = outPos + 1;
            }
        }
    }
}
