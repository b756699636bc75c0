package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// A block: runs its statements in order and stops at the first one that returns or breaks.
public final class ErrorHandler extends Handler2 {
    private final List<Handler2> statements;

    public ErrorHandler(List<Handler2> statements) {
        this.statements = new ArrayList<>(statements);
    }

    @Override
    public Result handle(RuntimeContext context, Session session) {
        for (Handler2 statement : statements) {
            Result result = statement.handle(context, session);
            if (result.isCompleted() || result.isFailure()) {
                return result;
            }
        }
        return new Result(null);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o != null && getClass() == o.getClass() && statements.equals(((ErrorHandler) o).statements);
    }

    @Override
    public int hashCode() {
        return statements.hashCode();
    }
}
