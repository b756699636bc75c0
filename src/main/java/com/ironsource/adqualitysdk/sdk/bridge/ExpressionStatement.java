/*
 * Wraps one expression node as a statement. handle always returns a Result, substituting
 * Result(null) when the expression is null or resolves to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

// An expression statement: evaluates its expression.
public class ExpressionStatement extends Statement {
    private final ExpressionNode expression;

    public ExpressionStatement(ExpressionNode expression) {
        this.expression = expression;
    }

    ExpressionNode getExpression() {
        return expression;
    }

    @Override
    public Result handle(RuntimeContext context, Session session) {
        Result result = expression == null ? null : expression.resolve(context, session);
        return result == null ? new Result(null) : result;
    }

    @Override
    public boolean equals(Object o) {
        // Two statements are equal when they have the same class and equal expressions; hashCode
        // agrees, giving 0 for a null expression.
        return this == o || o != null && getClass() == o.getClass() && Objects.equals(expression, ((ExpressionStatement) o).expression);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(expression);
    }

    @Override
    public String toString() {
        return String.valueOf(expression);
    }
}
