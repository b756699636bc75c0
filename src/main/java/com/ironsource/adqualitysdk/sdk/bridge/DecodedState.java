package com.ironsource.adqualitysdk.sdk.bridge;

// The bridge for the older Vungle SDK (StringDecoder.SecondaryStringDecoder's entry); its functions are not in the tree, so it keeps the base hooks.
public final class DecodedState extends BaseBridge {
    public DecodedState(String adapterName) {
        super(adapterName);
    }
}
