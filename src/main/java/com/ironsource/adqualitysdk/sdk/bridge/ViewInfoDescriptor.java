package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for ViewInfoSource's entry; its functions are not in the tree, so it keeps the base hooks.
public final class ViewInfoDescriptor extends BaseBridge {
    public ViewInfoDescriptor(String adapterName) {
        super(adapterName);
    }
}
