/*
 * Describes the Smaato ad network to the bridge layer: it returns the SmaatoSdk class, creates a
 * SmaatoSdkAdapter named by getAdapterName, and builds names at run time by slicing a static char
 * table in decodeString. The static scratch and cursor ints are stepped modulo 128 by the public
 * methods. decodeString applies its steps in a fixed order: bit unpacking, rotation, reversal,
 * then subtraction. All of them run under ArrayDecodeState's lock, since the loop position lives
 * there.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.SmaatoSdk;

import java.io.UnsupportedEncodingException;

public final class SmaatoSdkProvider extends NetworkInfo {
    private static int scratch = 1;
    private static int cursor;
    private static char[] table = {};

    @Override
    public final String getAdapterName() {
        int i = cursor + 125;
        scratch = i % 128;
        String intern = decodeString("", false, new int[]{}).intern();
        int i2 = cursor + 101;
        scratch = i2 % 128;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = scratch;
        int i2 = i + 91;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 3;
        cursor = i4 % 128;
        return SmaatoSdk.class;
    }

    @Override
    public final BaseBridge createAdapter() {
        SmaatoSdkAdapter smaatoSdkAdapter = new SmaatoSdkAdapter(getAdapterName());
        int i = scratch + 45;
        cursor = i % 128;
        if (i % 2 == 0) {
            return smaatoSdkAdapter;
        }
        int b = 51 / 0;
        return smaatoSdkAdapter;
    }

    @Override
    public final String getSdkName() {
        int i = cursor + 49;
        scratch = i % 128;
        String intern = (i % 2 != 0 ? decodeString("", false, new int[]{}) : decodeString("", false, new int[]{})).intern();
        int i2 = cursor + 83;
        scratch = i2 % 128;
        if (i2 % 2 != 0) {
            return intern;
        }
        Object obj = null;
        obj.hashCode();
        return intern;
    }

    // Rebuilds a string from a slice of the character table: optional bit unpacking, rotation, reversal and offset.
    private static String decodeString(String str, boolean z, int[] iArr) {
        byte[] bytes;
        try {
            if (str == null) {
                bytes = (byte[]) null;
            } else {
                // getBytes takes a charset name. An unsupported name raises
                // UnsupportedEncodingException, which sneakyThrow rethrows without a throws
                // clause.
                bytes = str.getBytes("");
            }
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        synchronized (ArrayDecodeState.lock) {
            // iArr holds the table start, the slice length, a value to subtract (index 2) and a
            // rotation count (index 3). An array with fewer than four entries throws
            // ArrayIndexOutOfBoundsException.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[3];
            char[] cArr = new char[i2];
            System.arraycopy(table, i, cArr, 0, i2);
            char[] cArr2 = cArr;
            // When bytes is present, each char becomes twice its value, plus 1 where the byte is
            // 1, minus the previous output char. Example: input 5 with flag 1 after output 3 gives
            // 10 + 1 - 3 = 8. bytes must be at least i2 long.
            if (bytes != null) {
                char[] cArr3 = new char[i2];
                ArrayDecodeState.position = 0;
                char c = 0;
                while (ArrayDecodeState.position < i2) {
                    if (bytes[ArrayDecodeState.position] == 1) {
                        cArr3[ArrayDecodeState.position] = (char) ((cArr[ArrayDecodeState.position] << 1) + 1 - c);
                    } else {
                        cArr3[ArrayDecodeState.position] = (char) ((cArr[ArrayDecodeState.position] << 1) - c);
                    }
                    c = cArr3[ArrayDecodeState.position];
                    ArrayDecodeState.position++;
                }
                cArr2 = cArr3;
            }
            // Rotates left by i3 using a copy. With length 5 and i3 = 2, abcde becomes cdeab.
            if (i3 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                System.arraycopy(cArr4, 0, cArr2, i2 - i3, i3);
                System.arraycopy(cArr4, i3, cArr2, 0, i2 - i3);
            }
            // Reversal comes after rotation, so swapping these two steps changes the result.
            if (z) {
                char[] cArr5 = new char[i2];
                ArrayDecodeState.position = 0;
                while (ArrayDecodeState.position < i2) {
                    cArr5[ArrayDecodeState.position] = cArr2[(i2 - ArrayDecodeState.position) - 1];
                    ArrayDecodeState.position++;
                }
                cArr2 = cArr5;
            }
            // Subtracts the low 16 bits of iArr[2] from every char. A result below zero wraps,
            // since char arithmetic is mod 65536.
            if (iArr[2] > 0) {
                ArrayDecodeState.position = 0;
                while (ArrayDecodeState.position < i2) {
                    cArr2[ArrayDecodeState.position] = (char) (cArr2[ArrayDecodeState.position] - ((char) iArr[2]));
                    ArrayDecodeState.position++;
                }
            }
            return new String(cArr2);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
