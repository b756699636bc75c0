package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for IronSourceAdQualityConfig's entry; its functions are not in the tree, so it keeps the base hooks.
public final class ConfigAdapter extends BaseBridge {
    public ConfigAdapter(String adapterName) {
        super(adapterName);
    }
}
