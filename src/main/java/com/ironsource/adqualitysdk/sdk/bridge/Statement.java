/*
 * Subclasses run one statement against the runtime context and session and return a Result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// A script statement.
public abstract class Statement {
    public abstract Result handle(RuntimeContext context, Session session);
}
