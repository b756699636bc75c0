/*
 * Checks the per-network NetworkInfo entries. Each entry must report the SDK class whose presence
 * it probes, the entries with plain names must create their network's adapter, and after an
 * AppConfig load that lacks the network's value, createDescriptor must give null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoTest {
    @Test
    public void eachEntryProbesItsSdkClass() {
        // Each row pairs an entry with the class it must report; IronSourceAdQuality.class serves
        // the four entries that probe the library's own class instead of a network SDK.
        Object[][] cases = {
                {new AmazonAdInfo(), com.amazon.device.ads.DTBAdRequest.class},
                {new AppLovinInfo(), com.applovin.sdk.AppLovinSdk.class},
                {new AwesomeAdsProvider(), tv.superawesome.sdk.publisher.AwesomeAds.class},
                {new FacebookInfo(), com.facebook.ads.AdSettings.class},
                {new FairBidInfoSource(), com.fyber.FairBid.class},
                {new FiveAdInfo(), com.five_corp.ad.FiveAd.class},
                {new FyberNetworkInfo(), com.fyber.inneractive.sdk.external.InneractiveAdManager.class},
                {new GdtAdSdkProvider(), com.qq.e.comm.managers.GDTAdSdk.class},
                {new InMobiNetworkInfo(), com.inmobi.sdk.InMobiSdk.class},
                {new IronSourceAdQualityConfig(), IronSourceAdQuality.class},
                {new IronSourceAdQualityInfo(), IronSourceAdQuality.class},
                {new IronSourceProvider(), com.ironsource.mediationsdk.IronSource.class},
                {new MaioProvider(), jp.maio.sdk.android.MaioAds.class},
                {new MobileAdsProvider(), com.yandex.mobile.ads.common.MobileAds.class},
                {new MolocoNetworkInfo(), com.moloco.sdk.publisher.Moloco.class},
                {new MBridgeNetworkInfos.MBridgeNetworkInfo(), com.mbridge.msdk.MBridgeSDK.class},
                {new MBridgeNetworkInfos.MIntegralNetworkInfo(), com.mintegral.msdk.MIntegralSDK.class},
                {new PresageProvider(), io.presage.Presage.class},
                {new PresageProvider.OguryProvider(), com.ogury.ad.OguryReward.class},
                {new DefaultCheckInfo(), IronSourceAdQuality.class},
                {new GoogleMobileAdsInfo(), com.google.android.gms.ads.MobileAds.class},
                {new SmaatoSdkProvider(), com.smaato.sdk.core.SmaatoSdk.class},
                {new VungleInfo.VungleAdsInfo(), com.vungle.ads.internal.network.VungleApiClient.class},
                {new VungleInfo.VungleWarrenInfo(), com.vungle.warren.VungleApiClient.class},
                {new TapjoyProvider(), com.tapjoy.Tapjoy.class},
                {new ViewInfoSource(), IronSourceAdQuality.class},
        };
        for (Object[] c : cases) {
            NetworkInfo info = (NetworkInfo) c[0];
            // The entry's class name is the failure message, so a mismatch names the entry; asking
            // twice checks that a repeated call gives the same class.
            assertEquals(info.getClass().getName(), c[1], info.getSdkClass());
            assertEquals(info.getClass().getName(), c[1], info.getSdkClass());
        }
    }

    @Test
    public void entriesWithAPlainNameCreateTheirNetworksBridge() {
        // createAdapter must return exactly the adapter class for that network, not a subclass.
        assertEquals(AmazonAdapter.class, new AmazonAdInfo().createAdapter().getClass());
        assertEquals(AppLovinAdapter.class, new AppLovinInfo().createAdapter().getClass());
        assertEquals(InMobiAdapter.class, new InMobiNetworkInfo().createAdapter().getClass());
        assertEquals(YandexAdapter.class, new MobileAdsProvider().createAdapter().getClass());
    }

    @Test
    public void availableConfigWithoutTheNetworksValueGivesNoDescriptor() throws Exception {
        // A config built from an empty JSON object has no value for the network, so no descriptor
        // is made; the second load, with a one-entry object, checks the same for
        // MobileAdsProvider.
        AppConfig.getInstance().load(true, 0, null, new AppConfig.Config(new JSONObject(), null), 0);
        assertNull(new AmazonAdInfo().createDescriptor());
        AppConfig.getInstance().load(true, 0, null, new AppConfig.Config(new JSONObject().put("", ""), null), 0);
        assertNull(new MobileAdsProvider().createDescriptor());
    }
}
