/*
 * A leaf of the expression tree that ignores the runtime context and session and wraps its fixed
 * value in a new Result on every evaluation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

// A constant: evaluates to the value it was built with.
public final class ConstantNode extends ExpressionNode {
    private final Object value;

    public ConstantNode(Object value, SourcePosition position) {
        super(position);
        this.value = value;
    }

    @Override
    public Result evaluate(RuntimeContext context, Session session) {
        return new Result(value);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the value, not the source position, so equal constants at
        // different places compare equal; a null value is allowed.
        return this == o || o != null && getClass() == o.getClass() && Objects.equals(value, ((ConstantNode) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
