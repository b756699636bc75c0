package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for ProcessInfoSource's entry; its functions are not in the tree, so it keeps the base hooks.
public final class ProcessInfoDescriptor extends BaseBridge {
    public ProcessInfoDescriptor(String adapterName) {
        super(adapterName);
    }
}
