package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A script object: scripts call its methods by name.
public interface JsBridgeInterface {
    Object invoke(String method, List<Object> args, Session session);
}
