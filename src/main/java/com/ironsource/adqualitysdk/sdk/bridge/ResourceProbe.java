package com.ironsource.adqualitysdk.sdk.bridge;

// Two entries of CheckRegistry (one SDK, two generations) whose network is not in the tree.
public class ResourceProbe extends UnknownNetworkInfo {
    public static final class ResourceProbeFirst extends UnknownNetworkInfo {
    }
}
