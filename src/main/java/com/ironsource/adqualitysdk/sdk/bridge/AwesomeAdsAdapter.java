package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the SuperAwesome SDK; its functions are not in the tree, so it keeps the base hooks.
public final class AwesomeAdsAdapter extends BaseBridge {
    public AwesomeAdsAdapter(String adapterName) {
        super(adapterName);
    }
}
