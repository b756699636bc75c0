package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the newer Vungle SDK (StringDecoder.ApiStringDecoder's entry); its functions are not in the tree, so it keeps the base hooks.
public final class KeyState extends BaseBridge {
    public KeyState(String adapterName) {
        super(adapterName);
    }
}
