/*
 * Describes the Google Mobile Ads SDK to the bridge layer: its name, its adapter name, its
 * MobileAds class, and which bridge to build. The names come from decryptString, which unmasks
 * under a shared lock. createAdapter asks canLoadProbe whether the probe class loads, and builds
 * GoogleMobileAdsAdapter.Defaults if it does, else the plain adapter. Every method steps the
 * static opCounter and opIndex modulo 128, and their parity picks the branch each method takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;

public final class GoogleMobileAdsInfo extends NetworkInfo {
    public GoogleMobileAdsInfo() {
        super();
    }

    /**
     * When opCounter + 107 is odd, a true ClassLiteralLookup.isEnabled() answers at once;
     * otherwise Class.forName decides, and any Throwable it raises turns the answer to false.
     */
    private static boolean canLoadProbe() {
        int localCounter = opCounter;
        localCounter = localCounter + 107;
        opIndex = localCounter % 128;
        boolean result = !(localCounter % 2 == 0);
        try {
            switch (result ? 1 : 0) {
                case 1:
                    if (ClassLiteralLookup.isEnabled()) {
                        return true;
                    }

                    long time = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The size is the sign of the global action key timeout, so a positive timeout
                    // passes 1.
                    Class.forName(decryptString("", time < 0 ? -1 : ((time == 0) ? 0 : 1))
                            .intern());
                    break;
                default:
                    ClassLiteralLookup.isEnabled();
                    throw null;
            }
        } catch (Throwable e) {
            return false;
        }
        localCounter = opIndex;
        localCounter = localCounter + 9;
        opCounter = localCounter % 128;
        return true;
    }

    @Override
    public String getSdkName() {
        int localCounter = opIndex;
        localCounter = localCounter + 13;
        opCounter = localCounter % 128;
        String result;
        if (localCounter % 2 != 0) {
            // 0 >>> n is 0 for any n, so this branch passes a size of 0, while the other passes 1
            // for any touch slop below 256.
            result = decryptString("", 0 >>> ViewConfiguration.getWindowTouchSlop() % 105)
                    .intern();
        } else {
            result = decryptString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8))
                    .intern();
        }
        localCounter = opIndex;
        localCounter = localCounter + 47;
        opCounter = localCounter % 128;
        if (localCounter % 2 == 0) {
            return result;
        }
        throw null;
    }

    @Override
    public String getAdapterName() {
        int localCounter = opIndex;
        localCounter = localCounter + 43;
        opCounter = localCounter % 128;
        if (localCounter % 2 != 0) {
            // Both branches pass a size of 1, since the group of packed position 0 is 0.
            return decryptString("", 1 << ExpandableListView.getPackedPositionGroup(0L))
                    .intern();
        } else {
            return decryptString("", 1 - ExpandableListView.getPackedPositionGroup(
                    0L)).intern();
        }
    }

    @Override
    public Class getSdkClass() {
        int localCounter = opIndex;
        localCounter = localCounter + 1;
        opCounter = localCounter % 128;
        if (localCounter % 2 == 0) {
            localCounter = opCounter;
            localCounter = localCounter + 3;
            opIndex = localCounter % 128;
            return MobileAds.class;
        }
        throw null;
    }

    @Override
    public BaseBridge createAdapter() {
        int localCounter = opCounter;
        localCounter = localCounter + 81;
        opIndex = localCounter % 128;
        if (canLoadProbe()) {
            return new GoogleMobileAdsAdapter.Defaults(getAdapterName());
        } else {
            BaseBridge loader = new GoogleMobileAdsAdapter(getAdapterName());
            localCounter = opCounter;
            localCounter = localCounter + 31;
            opIndex = localCounter % 128;
            if (localCounter % 2 != 0) {
                return loader;
            }
            throw null;
        }
    }

    /**
     * xorSeed feeds decryptString, and opCounter and opIndex are the parity counters every method
     * shares.
     */
    private static long xorSeed = 2205309593012926715L;
    private static int opCounter = 0;
    private static int opIndex = 1;

    // Unmasks everything after the four-char header with the header and the seed.
    private static String decryptString(String input, int size) {
        char[] result = input != null ? input.toCharArray() : null;
        // The lock guards the shared XorCipherState registers, which every decode through it
        // rewrites.
        synchronized (XorCipherState.lock) {
            result = XorCipherState.prepare(xorSeed, result, size);
            // Positions 0 to 3 hold the header and are left out of the result. At position 4 the
            // offset is 0, so only header char 0 applies; at position 5 header char 1 and the low
            // 16 bits of xorSeed apply.
            XorCipherState.position = 4;
            while (XorCipherState.position < result.length) {
                XorCipherState.offset = XorCipherState.position - 4;
                int position = XorCipherState.position;
                result[position] = (char) (int) (result[position] ^ result[position % 4]
                        ^ XorCipherState.offset * xorSeed);
                XorCipherState.position = XorCipherState.position + 1;
            }

            return new String(result, 4, result.length - 4);
        }
    }
}
