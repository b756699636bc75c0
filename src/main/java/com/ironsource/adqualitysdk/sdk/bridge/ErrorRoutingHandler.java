package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class ErrorRoutingHandler extends Handler2 {
    private ErrorHandler primary;
    private ErrorHandler fallback;
    private ErrorInfo errorInfo;

    public ErrorRoutingHandler(ErrorHandler primary, ErrorHandler fallback, ErrorInfo errorInfo) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorInfo = errorInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ErrorRoutingHandler that = (ErrorRoutingHandler) other;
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
        return errorInfo != null ? errorInfo.equals(that.errorInfo) : that.errorInfo == null;
    }

    @Override
    public int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        return 31 * result + (errorInfo != null ? errorInfo.hashCode() : 0);
    }

    @Override
    public Result handle(RuntimeContext context, Session session) {
        try {
            if (primary != null) {
                return primary.handle(new RuntimeContext(context), session);
            }
        } catch (Throwable e) {
            if (fallback != null) {
                Map<String, Object> err = new HashMap<>();
                if (errorInfo != null) {
                    err.put(StringUtils.normalize(errorInfo.getKey()), e);
                }
                return fallback.handle(new RuntimeContext(err, context), session);
            }
        }
        return new Result(null);
    }
}
