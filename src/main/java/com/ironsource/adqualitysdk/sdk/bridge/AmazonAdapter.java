package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the Amazon ads SDK; its functions are not in the tree, so it keeps the base hooks.
public final class AmazonAdapter extends BaseBridge {
    public AmazonAdapter(String adapterName) {
        super(adapterName);
    }
}
