package com.ironsource.adqualitysdk.sdk.bridge;

// An entry of CheckRegistry whose network is not in the tree: its SDK class, names and bridge are not known, so each
// of them fails, and CheckRegistry.isAvailable() takes the entry for absent.
abstract class UnknownNetworkInfo extends NetworkInfo {
    @Override
    public String getAdapterName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class getSdkClass() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseBridge createAdapter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSdkName() {
        throw new UnsupportedOperationException();
    }
}
