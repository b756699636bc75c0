package com.ironsource.adqualitysdk.sdk.bridge;

// A script statement.
public abstract class Handler2 {
    public abstract Result handle(RuntimeContext context, Session session);
}
