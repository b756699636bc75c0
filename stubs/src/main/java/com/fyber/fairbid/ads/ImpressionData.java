// Stand-in for the FairBid SDK's impression data.
package com.fyber.fairbid.ads;

public interface ImpressionData {
    String getRenderingSdkVersion();

    String getAdvertiserDomain();

    String getCreativeId();

    String getDemandSource();

    String getRenderingSdk();

    String getCampaignId();

    String getVariantId();

    double getNetPayout();

    PlacementType getPlacementType();
}
