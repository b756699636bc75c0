package com.ironsource.adqualitysdk.sdk.bridge;

// Two entries of CheckRegistry (one SDK, two generations, laid out as VungleInfo's) whose network is not in the tree.
public abstract class PangleInfo extends UnknownNetworkInfo {
    public static final class TtAdSdkInfo extends PangleInfo {
    }

    public static final class PagSdkInfo extends PangleInfo {
    }
}
