package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// The host's listener for the calls that scripts forward to it.
public interface EventListener {
    void dispatch(String name, List<Object> params);
}
