package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceAdQualityInfo extends NetworkInfo {
    @Override
    public final BaseBridge createAdapter() {
        final IronSourceAdapter adapter = new IronSourceAdapter(getAdapterName());
        counterB = (counterA + 1) % 128;
        return adapter;
    }

    private static int counterA = 1;
    private static int counterB = 0;
    private static char[] table = {};

    @Override
    public final Class getSdkClass() {
        final int base = counterB;
        counterA = (base + 57) % 128;
        final int next = base + 35;
        counterA = next % 128;
        if(next % 2 != 0) return IronSourceAdQuality.class;
        throw null;
    }

    @Override
    public final String getAdapterName() {
        final int next = counterA + 109;
        counterB = next % 128;
        final java.lang.String retValue = (next % 2 != 0 ? decode("", true, new int[]{})
                : decode("", false, new int[]{})).intern();
        counterA = (counterB + 29) % 128;
        return retValue;
    }

    @Override
    public final String getSdkName() {
        final int next = counterA + 23;
        counterB = next % 128;
        return (next % 2 == 0 ? decode("", true, new int[]{})
                : decode("", false, new int[]{})).intern();
    }

    // Decodes a slice of the table: delta bits, rotation, optional reversal and shift
    private static String decode(final String bits, final boolean reverse, final int[] params) {
        try {
            final byte[] bitData = bits != null ? bits.getBytes("") : null;
            synchronized (DeltaCipherState.lock) {
                final int start = params[0];
                final int partCount = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                final char[] source = table;
                char[] chars = new char[partCount];
                System.arraycopy(source, start, chars, 0, partCount);
                if (bitData != null) {
                    final char[] decoded = new char[partCount];
                    DeltaCipherState.index = 0;
                    char prev = '\u0000';
                    while (DeltaCipherState.index < partCount) {
                        final int pos = DeltaCipherState.index;
                        if (bitData[pos] == 1) {
                            decoded[pos] = (char)(((chars[pos] << 1) + 1) - prev);
                        } else {
                            decoded[pos] = (char)((chars[pos] << 1) - prev);
                        }
                        prev = decoded[pos];
                        DeltaCipherState.index = pos + 1;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    final char[] copy = new char[partCount];
                    System.arraycopy(chars, 0, copy, 0, partCount);
                    final int splitIndex = partCount - rotation;
                    System.arraycopy(copy, 0, chars, splitIndex, rotation);
                    System.arraycopy(copy, rotation, chars, 0, splitIndex);
                }
                if (reverse) {
                    final char[] reversed = new char[partCount];
                    DeltaCipherState.index = 0;
                    while (DeltaCipherState.index < partCount) {
                        final int pos = DeltaCipherState.index;
                        reversed[pos] = chars[partCount - pos - 1];
                        DeltaCipherState.index = pos + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DeltaCipherState.index = 0;
                    while (DeltaCipherState.index < partCount) {
                        final int pos = DeltaCipherState.index;
                        chars[pos] -= params[2];
                        DeltaCipherState.index = pos + 1;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
