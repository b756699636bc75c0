package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the Presage SDK; its functions are not in the tree, so it keeps the base hooks.
public final class PresageAdapter extends BaseBridge {
    public PresageAdapter(String adapterName) {
        super(adapterName);
    }
}
