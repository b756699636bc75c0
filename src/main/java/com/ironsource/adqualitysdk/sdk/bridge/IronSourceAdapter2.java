package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the com.ironsource.mediationsdk SDK; its functions are not in the tree, so it keeps the base hooks.
public final class IronSourceAdapter2 extends BaseBridge {
    public IronSourceAdapter2(String adapterName) {
        super(adapterName);
    }
}
