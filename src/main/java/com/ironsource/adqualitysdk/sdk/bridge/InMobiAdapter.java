package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the InMobi SDK; its functions are not in the tree, so it keeps the base hooks.
public final class InMobiAdapter extends BaseBridge {
    public InMobiAdapter(String adapterName) {
        super(adapterName);
    }
}
