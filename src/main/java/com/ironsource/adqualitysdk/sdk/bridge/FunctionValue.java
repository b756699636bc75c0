package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A function value that scripts keep in a variable or pass as an argument.
public interface FunctionValue {
    Object invoke(RuntimeContext context, Session session, List<Object> args);
}
