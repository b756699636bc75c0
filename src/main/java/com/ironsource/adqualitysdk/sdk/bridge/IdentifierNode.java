/*
 * A leaf expression that names a variable: the key is normalized once when the node is built, and
 * evaluate wraps the scope's current value for it in a Result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

// An identifier: reads its variable from the scope.
public final class IdentifierNode extends ExpressionNode {
    private final String key;

    public IdentifierNode(String key, SourcePosition position) {
        super(position);
        this.key = StringUtils.normalize(key);
    }

    public String getKey() {
        return key;
    }

    @Override
    public Result evaluate(RuntimeContext context, Session session) {
        return new Result(context.get(key));
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the key, so nodes at different positions are equal.
        return this == o || o != null && getClass() == o.getClass() && Objects.equals(key, ((IdentifierNode) o).key);
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        return key;
    }
}
