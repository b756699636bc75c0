package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the Smaato SDK; its functions are not in the tree, so it keeps the base hooks.
public final class SmaatoSdkAdapter extends BaseBridge {
    public SmaatoSdkAdapter(String adapterName) {
        super(adapterName);
    }
}
