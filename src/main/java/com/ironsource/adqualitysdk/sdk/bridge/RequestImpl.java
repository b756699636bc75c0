/*
 * Wraps a script Action as a Request: invoke puts the request itself ahead of the caller's values,
 * joins them with extraArgs through WebViewBridge.buildCallbackArgs, and runs action.execute with
 * the stored context and session.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A request that runs a script function with itself, the given values and its extra arguments.
final class RequestImpl implements Request {
    private final List<Object> extraArgs;
    private final Action action;
    private final RuntimeContext context;
    private final Session session;

    RequestImpl(List<Object> extraArgs, Action action, RuntimeContext context, Session session) {
        this.extraArgs = extraArgs;
        this.action = action;
        this.context = context;
        this.session = session;
    }

    @Override
    public void invoke(Object... values) {
        // For example, invoke(a, b) builds [this, a, b].
        Object[] all = new Object[values.length + 1];
        all[0] = this;
        System.arraycopy(values, 0, all, 1, values.length);
        action.execute(context, session, WebViewBridge.buildCallbackArgs(extraArgs, all));
    }
}
