package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the older Vungle SDK (VungleInfo.VungleWarrenInfo's entry); its functions are not in the tree, so it keeps the base hooks.
public final class VungleWarrenAdapter extends BaseBridge {
    public VungleWarrenAdapter(String adapterName) {
        super(adapterName);
    }
}
