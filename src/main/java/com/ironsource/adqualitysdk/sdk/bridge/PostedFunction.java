package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

// A script function that CoreBridgeFunctions.postFunction posts to run later on the session, with no arguments.
final class PostedFunction implements Runnable {
    private final FunctionValue function;
    private final RuntimeContext context;
    private final Session session;

    PostedFunction(FunctionValue function, RuntimeContext context, Session session) {
        this.function = function;
        this.context = context;
        this.session = session;
    }

    @Override
    public void run() {
        function.invoke(context, session, new ArrayList<>());
    }
}
