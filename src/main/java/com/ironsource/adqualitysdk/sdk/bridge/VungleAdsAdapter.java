package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the newer Vungle SDK (VungleInfo.VungleAdsInfo's entry); its functions are not in the tree, so it keeps the base hooks.
public final class VungleAdsAdapter extends BaseBridge {
    public VungleAdsAdapter(String adapterName) {
        super(adapterName);
    }
}
