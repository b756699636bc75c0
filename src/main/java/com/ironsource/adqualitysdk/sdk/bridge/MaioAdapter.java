package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the maio SDK; its functions are not in the tree, so it keeps the base hooks.
public final class MaioAdapter extends BaseBridge {
    public MaioAdapter(String adapterName) {
        super(adapterName);
    }
}
