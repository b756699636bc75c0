package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the GDT (com.qq.e) ads SDK; its functions are not in the tree, so it keeps the base hooks.
public final class GdtAdSdkAdapter extends BaseBridge {
    public GdtAdSdkAdapter(String adapterName) {
        super(adapterName);
    }
}
