package com.ironsource.adqualitysdk.sdk.bridge;

// An entry of CheckRegistry whose network is not in the tree.
public final class ChartboostInfo extends UnknownNetworkInfo {
}
