package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAd;

// The entry of CheckRegistry for the FiveAd SDK; its names are not in the tree.
public final class FiveAdInfo extends UnknownNetworkInfo {
    @Override
    public Class getSdkClass() {
        return FiveAd.class;
    }

    @Override
    public BaseBridge createAdapter() {
        return new FiveAdBridge(getAdapterName());
    }
}
