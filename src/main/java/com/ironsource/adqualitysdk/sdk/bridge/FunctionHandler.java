package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Runs a call by name that neither the scope nor the session's functions answer.
public interface FunctionHandler {
    Object handle(Session session, String name, List<Object> args, RuntimeContext context);
}
