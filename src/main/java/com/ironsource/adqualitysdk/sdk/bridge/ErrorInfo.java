package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Objects;

// An identifier: reads its variable from the scope.
public final class ErrorInfo extends ExpressionNode {
    private final String key;

    public ErrorInfo(String key, Context2 context) {
        super(context);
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
        return this == o || o != null && getClass() == o.getClass() && Objects.equals(key, ((ErrorInfo) o).key);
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
