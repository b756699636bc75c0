package com.ironsource.adqualitysdk.sdk.bridge;

// The bridges for the Mintegral SDK under its two package names (MBridgeNetworkInfos's entries); their functions are not
// in the tree, so they keep the base hooks.
public final class MBridgeAdapters {
    public static final class MBridgeAdapter extends BaseBridge {
        public MBridgeAdapter(String adapterName) {
            super(adapterName);
        }
    }

    public static final class MIntegralAdapter extends BaseBridge {
        public MIntegralAdapter(String adapterName) {
            super(adapterName);
        }
    }
}
