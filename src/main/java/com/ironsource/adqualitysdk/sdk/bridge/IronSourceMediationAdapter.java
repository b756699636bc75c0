package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the com.ironsource.mediationsdk SDK; its functions are not in the tree, so it keeps the base hooks.
public final class IronSourceMediationAdapter extends BaseBridge {
    public IronSourceMediationAdapter(String adapterName) {
        super(adapterName);
    }
}
