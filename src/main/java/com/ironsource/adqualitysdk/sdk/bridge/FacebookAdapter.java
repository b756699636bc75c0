package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the Facebook ads SDK (FacebookInfo's entry); its functions are not in the tree, so it keeps the base hooks.
public final class FacebookAdapter extends BaseBridge {
    public FacebookAdapter(String adapterName) {
        super(adapterName);
    }
}
