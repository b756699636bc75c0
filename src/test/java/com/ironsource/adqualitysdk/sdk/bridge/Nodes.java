package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

// Builds small script trees for the interpreter tests.
final class Nodes {
    private Nodes() {
    }

    static ExpressionNode c(Object value) {
        return new ConstantNode(value, null);
    }

    static ErrorInfo v(String name) {
        return new ErrorInfo(name, null);
    }

    static ExpressionNode set(String name, ExpressionNode value) {
        return new CompositeStep(v(name), value, null);
    }

    static Handler2 run(ExpressionNode expression) {
        return new BaseHandler(expression);
    }

    static ErrorHandler block(Handler2... statements) {
        return new ErrorHandler(Arrays.asList(statements));
    }

    static Session session(Map<String, Object> members) {
        return new Session(RuntimeEnvironment.getApplication(), "test", "id", null, members, new HashMap<>(), null, null);
    }

    static Object eval(ExpressionNode node, RuntimeContext scope) {
        return node.resolve(scope, session(new HashMap<>())).getValue();
    }

    static Object eval(ExpressionNode node) {
        return eval(node, new RuntimeContext(null));
    }
}
