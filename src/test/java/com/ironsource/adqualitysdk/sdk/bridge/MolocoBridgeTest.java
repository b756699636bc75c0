/*
 * Checks MolocoBridge's static access to the Moloco SDK singleton and to a banner's show listener,
 * and that resolveClass gives null for an unknown class name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.Moloco;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MolocoBridgeTest {
    @Test
    public void givesTheInstanceAndABannersListener() {
        assertSame(Moloco.INSTANCE, MolocoBridge.getMolocoInstance());
        Banner banner = new Banner();
        BannerAdShowListener listener = new BannerAdShowListener() {
        };
        // The listener set on the banner must come back as the same object on both reads, so
        // reading it does not clear it.
        MolocoBridge.setBannerListener(banner, listener);
        assertSame(listener, MolocoBridge.getBannerListener(banner));
        assertSame(listener, MolocoBridge.getBannerListener(banner));
    }

    @Test
    public void unknownClassNamesResolveToNull() {
        assertNull(new MolocoBridge("").resolveClass("com.example.Unknown"));
    }
}
