/*
 * Runs a script try/catch. The primary block executes in a new RuntimeContext built from the
 * caller's context. If it throws anything, the fallback block runs with a map that may bind the
 * thrown object under the catch variable's normalized name. equals and hashCode compare the two
 * blocks and the variable, and a null field matches only null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchStatement extends Statement {
    private BlockStatement primary;
    private BlockStatement fallback;
    private IdentifierNode catchVariable;

    public TryCatchStatement(BlockStatement primary, BlockStatement fallback, IdentifierNode catchVariable) {
        this.primary = primary;
        this.fallback = fallback;
        this.catchVariable = catchVariable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TryCatchStatement that = (TryCatchStatement) other;
        // Each of the three fields is compared null-safely in the same way. hashCode folds the
        // same fields with multiplier 31, so equal statements always hash alike.
        if (primary != null) {
            if (!primary.equals(that.primary)) {
                return false;
            }
        } else if (that.primary != null) {
            return false;
        }
        if (fallback != null) {
            if (!fallback.equals(that.fallback)) {
                return false;
            }
        } else if (that.fallback != null) {
            return false;
        }
        return catchVariable != null ? catchVariable.equals(that.catchVariable) : that.catchVariable == null;
    }

    @Override
    public int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        return 31 * result + (catchVariable != null ? catchVariable.hashCode() : 0);
    }

    @Override
    public Result handle(RuntimeContext context, Session session) {
        // Catching Throwable sends errors as well as exceptions to the fallback. A null primary
        // runs nothing and falls through to the empty result.
        try {
            if (primary != null) {
                return primary.handle(new RuntimeContext(context), session);
            }
        } catch (Throwable e) {
            if (fallback != null) {
                Map<String, Object> err = new HashMap<>();
                // Without a catch variable the map stays empty, so the fallback still runs but
                // sees no binding for the error.
                if (catchVariable != null) {
                    err.put(StringUtils.normalize(catchVariable.getKey()), e);
                }
                // The error map is handed together with the outer context to a fresh
                // RuntimeContext, so the binding is given to the fallback run only.
                return fallback.handle(new RuntimeContext(err, context), session);
            }
        }
        // Reached when primary is null, or when it threw and there is no fallback. In that case
        // the throwable is dropped and a Result holding null is returned.
        return new Result(null);
    }
}
