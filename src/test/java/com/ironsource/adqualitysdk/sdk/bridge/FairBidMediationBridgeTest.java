/*
 * Checks FairBidMediationBridge's static helpers against proxied and real FairBid SDK objects, and
 * that resolveClass gives null for an unknown class name. Each helper is expected to make the SDK
 * call it wraps and hand back that call's result unchanged, which the identity checks on the
 * mediation manager, placements handler and adapter list confirm.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FairBidMediationBridgeTest {
    @Test
    public void staticHelpersReadTheSdkObjects() {
        // Each getter of the impression data answers with its own name (the payout with 1.5).
        ImpressionData data = (ImpressionData) Proxy.newProxyInstance(ImpressionData.class.getClassLoader(),
                new Class<?>[]{ImpressionData.class}, (proxy, method, args) ->
                        method.getName().equals("getNetPayout") ? 1.5
                                : method.getName().equals("getPlacementType") ? PlacementType.BANNER : method.getName());
        // Because each getter answers with its own name, these checks prove every read helper
        // calls the matching getter and not another one.
        assertEquals("getRenderingSdkVersion", FairBidMediationBridge.readRenderingSdkVersion(data));
        assertEquals("getAdvertiserDomain", FairBidMediationBridge.readAdvertiserDomain(data));
        assertEquals("getCreativeId", FairBidMediationBridge.readCreativeId(data));
        assertEquals("getDemandSource", FairBidMediationBridge.readDemandSource(data));
        assertEquals("getRenderingSdk", FairBidMediationBridge.readRenderingSdk(data));
        assertEquals("getCampaignId", FairBidMediationBridge.readCampaignId(data));
        assertEquals("getVariantId", FairBidMediationBridge.readVariantId(data));
        // The tolerance is zero, so the payout must come through as exactly 1.5.
        assertEquals(1.5, FairBidMediationBridge.readNetPayout(data), 0);
        assertEquals(PlacementType.BANNER, FairBidMediationBridge.readPlacementType(data));

        // appId and store are public fields set directly; the OrEmpty helpers must return them as
        // set.
        FairBid.AdsConfig config = new FairBid.AdsConfig();
        config.appId = "app";
        config.store = "store";
        assertEquals("app", FairBidMediationBridge.getAppIdOrEmpty(config));
        assertEquals("store", FairBidMediationBridge.getStoreOrEmpty(config));

        Placement placement = new Placement("top", Constants.AdType.REWARDED);
        assertEquals("top", FairBidMediationBridge.getPlacementNameOrEmpty(placement));
        // The ad type and its mapping to a PlacementType are checked for the rewarded case only.
        assertEquals(Constants.AdType.REWARDED, FairBidMediationBridge.adTypeOfPlacement(placement));
        assertEquals(PlacementType.REWARDED, FairBidMediationBridge.placementTypeOf(Constants.AdType.REWARDED));

        // resolveMediationManager must give the Companion singleton itself, and the next helpers
        // must return the objects the SDK holds, not copies.
        MediationManager manager = FairBidMediationBridge.resolveMediationManager();
        assertSame(MediationManager.Companion.getInstance(), manager);
        assertSame(manager.getPlacementsHandler(), FairBidMediationBridge.readPlacementsHandler(manager));
        List<AdapterConfiguration> configurations = Collections.singletonList(new AdapterConfiguration());
        assertSame(configurations, FairBidMediationBridge.readAdapterConfigurations(new MediationConfig(configurations)));
    }

    @Test
    public void unknownClassNamesResolveToNull() {
        // An unresolvable name yields null instead of an exception.
        assertNull(new FairBidMediationBridge("").resolveClass("com.example.Unknown"));
    }
}
