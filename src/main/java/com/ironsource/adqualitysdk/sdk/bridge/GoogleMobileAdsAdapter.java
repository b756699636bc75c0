package com.ironsource.adqualitysdk.sdk.bridge;

// The bridges for the Google Mobile Ads SDK (GoogleMobileAdsInfo's entry): Defaults when the probe loads, else this one; their
// functions are not in the tree, so they keep the base hooks.
public class GoogleMobileAdsAdapter extends BaseBridge {
    public GoogleMobileAdsAdapter(String adapterName) {
        super(adapterName);
    }

    public static final class Defaults extends BaseBridge {
        public Defaults(String adapterName) {
            super(adapterName);
        }
    }
}
