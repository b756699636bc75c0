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
public class MolocoBridgeRegistryTest {
    @Test
    public void givesTheInstanceAndABannersListener() {
        assertSame(Moloco.INSTANCE, MolocoBridgeRegistry.getMolocoInstance());
        Banner banner = new Banner();
        BannerAdShowListener listener = new BannerAdShowListener() {
        };
        MolocoBridgeRegistry.setBannerListener(banner, listener);
        assertSame(listener, MolocoBridgeRegistry.getBannerListener(banner));
        assertSame(listener, MolocoBridgeRegistry.getBannerListener(banner));
    }

    @Test
    public void unknownClassNamesResolveToNull() {
        assertNull(new MolocoBridgeRegistry("").resolveClass("com.example.Unknown"));
    }
}
