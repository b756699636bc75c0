/*
 * Every node is built with null as its last constructor argument. eval resolves a node against a
 * scope together with a new Session that has no members, and returns the plain value rather than
 * the wrapper resolve gives.
 */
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

    static IdentifierNode v(String name) {
        return new IdentifierNode(name, null);
    }

    /**
     * The target is an IdentifierNode, so the assignment binds the name in the scope it is
     * resolved against.
     */
    static ExpressionNode set(String name, ExpressionNode value) {
        return new AssignmentNode(v(name), value, null);
    }

    static Statement run(ExpressionNode expression) {
        return new ExpressionStatement(expression);
    }

    static BlockStatement block(Statement... statements) {
        return new BlockStatement(Arrays.asList(statements));
    }

    /**
     * The given map becomes the session's members, which FieldAccessNode reads when its target is
     * a Session.
     */
    static Session session(Map<String, Object> members) {
        return new Session(RuntimeEnvironment.getApplication(), "test", "id", null, members, new HashMap<>(), null, null);
    }

    /**
     * A new session on each call keeps session state from carrying over between evaluations; only
     * the scope passed in is shared.
     */
    static Object eval(ExpressionNode node, RuntimeContext scope) {
        return node.resolve(scope, session(new HashMap<>())).getValue();
    }

    /**
     * Each call gets its own new RuntimeContext, so nothing assigned here is visible to a later
     * call.
     */
    static Object eval(ExpressionNode node) {
        return eval(node, new RuntimeContext(null));
    }
}
