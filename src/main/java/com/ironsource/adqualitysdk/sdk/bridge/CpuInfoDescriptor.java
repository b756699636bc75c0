package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the Facebook ads SDK (CpuInfoSource's entry); its functions are not in the tree, so it keeps the base hooks.
public final class CpuInfoDescriptor extends BaseBridge {
    public CpuInfoDescriptor(String adapterName) {
        super(adapterName);
    }
}
