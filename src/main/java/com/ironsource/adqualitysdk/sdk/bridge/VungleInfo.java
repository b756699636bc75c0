/*
 * Describes the Vungle ad SDK to the network registry in two flavours, one per API client class.
 * VungleAdsInfo covers com.vungle.ads and VungleWarrenInfo covers com.vungle.warren. Each flavour
 * supplies its SDK class, an SDK name and a bridge carrying a decoded adapter name. The strings
 * come from three private decoders, and each decoder locks its own shared state class while it
 * works. The static counters in each class are stepped on every call and kept in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.internal.network.VungleApiClient;

/**
 * Base for the Vungle API client lookups; each subclass supplies the client class and decodes the names it needs.
 */
public abstract class VungleInfo extends NetworkInfo {
    private static int counterB = 1;
    private static int counterA;
    /**
     * Char source for the base decoder: params[0] and params[1] pick the slice that decodeString
     * copies out.
     */
    private static char[] charTable = {};

    // Decodes an obfuscated string from the shared char table
    private static String decodeString(String source, boolean reverse, int[] params) {
        try {
            byte[] flags = source != null ? source.getBytes("") : null;
            String result;
            synchronized (ArrayDecodeState.lock) {
                // params holds start, length, shift and rotation in that order. start and length
                // must lie inside charTable, or arraycopy throws IndexOutOfBoundsException.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // A null source skips the unfolding stage entirely, and the sliced chars pass on
                // as they are.
                if (flags != null) {
                    char[] decoded = new char[length];
                    ArrayDecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ArrayDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each output char is twice the table char, plus one where the flag byte
                        // is 1, minus the previous output char. So every char depends on all
                        // before it. Example: table chars 3 and 5 with flags 1 and 0 give 6 + 1 -
                        // 0 = 7, then 10 - 7 = 3.
                        if (flags[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        ArrayDecodeState.index = index;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end. Example: with length 5 and rotation
                // 2, abcde becomes cdeab. A rotation above length makes arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so rotating then reversing differs from the
                // opposite order.
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecodeState.index = 0;
                    while (true) {
                        int index = ArrayDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ArrayDecodeState.index = index;
                    }
                    chars = reversed;
                }
                // The shift is subtracted from every char as the last step, after any reversal.
                // Char arithmetic wraps modulo 65536.
                if (shift > 0) {
                    ArrayDecodeState.index = 0;
                    while (true) {
                        int index = ArrayDecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        ArrayDecodeState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions, such as an encoding failure from getBytes, leave through rethrow
            // without being wrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String getAdapterName() {
        int i = counterA + 31;
        counterB = i % 128;
        // The decoded name is interned, so every bridge and caller using it shares one String
        // instance.
        String s = ((i % 2 == 0 ? 1 : 0) != 1 ? decodeString("", true, new int[]{})
                : decodeString("", true, new int[]{})).intern();
        int i1 = counterB + 15;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    /**
     * Throws the given Throwable as it is. The cast to T is erased at run time, and the
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Entry for the newer SDK, whose client class is
     * com.vungle.ads.internal.network.VungleApiClient. Its SDK name comes from decodeWith, and its
     * bridge is a VungleAdsAdapter named by the inherited getAdapterName.
     */
    public static final class VungleAdsInfo extends VungleInfo {
        private static int counterA;
        private static int counterB = 1;
        /**
         * sdkKey offsets every index into byteTable or shortTable. lengthOffset is added to every
         * char count, and charBase to the first char of each result.
         */
        private static int sdkKey = 1953477844;
        private static int lengthOffset = 13;
        private static short[] shortTable;
        private static int charBase = 1095976657;
        private static byte[] byteTable = {};

        @Override
        public final Class getSdkClass() {
            int i = counterA + 17;
            int i1 = i % 128;
            counterB = i1;
            int i2 = i % 2 == 0 ? 25 : 94;
            int i3 = 0;
            if (i2 == 25) {
                try {
                    int i4 = 76 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            i1 += 37;
            counterA = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : i3) != 0) {
                // Evaluating the class literal needs the Vungle SDK on the classpath; without it
                // the JVM throws NoClassDefFoundError.
                return VungleApiClient.class;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final BaseBridge createAdapter() {
            // The bridge name comes from the base getAdapterName, which decodes from the base
            // class's charTable, not from this class's tables.
            VungleAdsAdapter keyState = new VungleAdsAdapter(getAdapterName());
            int i = counterA + 75;
            counterB = i % 128;
            if ((i % 2 == 0 ? 7 : 26) != 26) {
                try {
                    int i1 = 35 / 0;
                    return keyState;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return keyState;
        }

        @Override
        public final String getSdkName() {
            int i = counterA + 71;
            counterB = i % 128;
            int i1 = i % 2;
            int i2 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 14;
            short s = (short) View.combineMeasuredStates(0, 0);
            int i3 = -1953477845 - TextUtils.indexOf("", '0');
            float length = PointF.length(0.0F, 0.0F);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Each argument is computed from an Android framework call or a sign test, then
            // narrowed to the parameter's int, short or byte type before decodeWith builds the
            // name.
            String s1 = decodeWith(i2, s, i3, (byte) (42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 1095976558).intern();
            int i4 = counterB + 105;
            counterA = i4 % 128;
            if ((i4 % 2 != 0 ? 19 : 81) == 81) {
                return s1;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string from the byte (or short) table
        private static String decodeWith(int length, short delta, int start, byte key, int first) {
            String result;
            synchronized (ClassDecodeState.lock) {
                StringBuilder builder = new StringBuilder();
                int offset = VungleAdsInfo.lengthOffset;
                // count is the number of chars to emit: the given length plus lengthOffset. Only
                // when that sum is -1 is the count instead read from the table at sdkKey + start,
                // plus lengthOffset, narrowed to byte or short.
                int count = length + offset;
                int zero = 0;
                int fromTable;
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    // byteTable is used whenever it is non-null. shortTable is read only when
                    // byteTable is null.
                    if (bytes != null) {
                        count = (byte) (bytes[sdkKey + start] + offset);
                    } else {
                        count = (short) (shortTable[sdkKey + start] + offset);
                    }
                }
                // A count of zero or less returns an empty string without touching the tables.
                if (count > 0) {
                    // Reading starts at start + count - 2 + sdkKey and walks backward, one slot
                    // further when the count came from the table, so the count slot is never read
                    // as a char. Example: start 10 and count 4 read sdkKey + 12, + 11 and + 10.
                    ClassDecodeState.position = start + count - 2 + sdkKey + (fromTable != 0 ? 1 : zero);
                    ClassDecodeState.key = key;
                    // The first char is first + charBase alone, cut to 16 bits. Each later char is
                    // the previous char plus (entry + delta) XOR key, so one wrong entry shifts
                    // every char after it. Example: previous 97, entry 2, delta 0 and key 0 give
                    // 99.
                    builder.append(ClassDecodeState.current = (char) (first + charBase));
                    ClassDecodeState.previous = ClassDecodeState.current;
                    ClassDecodeState.index = 1;
                    while (ClassDecodeState.index < count) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte value = bytes[ClassDecodeState.position--];
                            ClassDecodeState.current = (char) (ClassDecodeState.previous + ((byte) (value + delta) ^ ClassDecodeState.key));
                        } else {
                            short value = shortTable[ClassDecodeState.position--];
                            ClassDecodeState.current = (char) (ClassDecodeState.previous + ((short) (value + delta) ^ ClassDecodeState.key));
                        }
                        builder.append(ClassDecodeState.current);
                        ClassDecodeState.previous = ClassDecodeState.current;
                        ClassDecodeState.index++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }
    }

    /**
     * Entry for the older SDK, whose client class is com.vungle.warren.VungleApiClient. Both its
     * SDK name and its bridge's name come from decodeChars.
     */
    public static final class VungleWarrenInfo extends VungleInfo {
        private static int counterA;
        private static int charShift = 140;
        private static int counterB = 1;

        @Override
        public final Class getSdkClass() {
            int i = counterB + 103;
            int i1 = i % 128;
            counterA = i1;
            if ((i % 2 != 0 ? 76 : 13) == 13) {
                Class<com.vungle.warren.VungleApiClient> c = com.vungle.warren.VungleApiClient.class;
                i1 += 51;
                counterB = i1 % 128;
                if ((i1 % 2 == 0 ? 90 : 99) != 90) {
                    return c;
                }
                try {
                    int i2 = 28 / 0;
                    return c;
                } catch (Throwable e) {
                    throw e;
                }
            }
            Class<com.vungle.warren.VungleApiClient> c = com.vungle.warren.VungleApiClient.class;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final BaseBridge createAdapter() {
            // The bridge name is decoded here directly, not through getAdapterName, so it does not
            // depend on charTable.
            VungleWarrenAdapter decodedState = new VungleWarrenAdapter(decodeChars(249 - (ViewConfiguration.getTouchSlop() >> 8), ImageFormat.getBitsPerPixel(0) + 7,
                    "", ImageFormat.getBitsPerPixel(0) + 4, true).intern());
            int i = counterA + 3;
            counterB = i % 128;
            if ((i % 2 == 0 ? 80 : 60) != 80) {
                return decodedState;
            }
            try {
                int i1 = 68 / 0;
                return decodedState;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getSdkName() {
            int i = counterA + 77;
            counterB = i % 128;
            int i1 = i % 2;
            String s = decodeChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 239,
                    33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    "",
                    24 - (ViewConfiguration.getLongPressTimeout() >> 16), true).intern();
            int i2 = counterB + 23;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }

        // Shifts, rotates and optionally reverses the given chars
        private static String decodeChars(int n, int length, String key, int rotation, boolean arrangeElements) {
            char[] data = key != null ? key.toCharArray() : null;
            synchronized (CharCipherState.lock) {
                char[] chars = new char[length];
                CharCipherState.index = 0;
                while (true) {
                    int index = CharCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    CharCipherState.current = data[index];
                    // Each output char is key[i] + n - charShift, wrapping in 16 bits. Example:
                    // with n = 150 and charShift 140, 'A' (65) becomes 75.
                    chars[CharCipherState.index] = (char) (CharCipherState.current + n);
                    int current = CharCipherState.index;
                    chars[current] -= charShift;
                    CharCipherState.index = current + 1;
                }
                // Rotation and reversal follow the same order as the base decoder. Example: length
                // 4 and rotation 1 turn abcd into bcda, and reversal then gives adcb.
                if (rotation > 0) {
                    CharCipherState.count = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int count = CharCipherState.count;
                    System.arraycopy(copy, 0, chars, length - count, count);
                    int count2 = CharCipherState.count;
                    System.arraycopy(copy, count2, chars, 0, length - count2);
                }
                if (arrangeElements) {
                    char[] reversed = new char[length];
                    CharCipherState.index = 0;
                    while (true) {
                        int index = CharCipherState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        CharCipherState.index = index;
                    }
                    chars = reversed;
                }
                return new String(chars);
            }
        }
    }
}
