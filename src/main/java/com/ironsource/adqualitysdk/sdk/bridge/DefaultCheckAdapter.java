package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for DefaultCheckInfo's entry; its functions are not in the tree, so it keeps the base hooks.
public final class DefaultCheckAdapter extends BaseBridge {
    public DefaultCheckAdapter(String adapterName) {
        super(adapterName);
    }
}
