package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the AppLovin SDK; its functions are not in the tree, so it keeps the base hooks.
public final class AppLovinAdapter extends BaseBridge {
    public AppLovinAdapter(String adapterName) {
        super(adapterName);
    }
}
