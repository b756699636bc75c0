/*
 * Holds one immutable-looking snapshot of request settings: thresholds, a name list, a count, a
 * target RequestData and an optional RequestHandler. The snapshot is produced by Task.Builder. The
 * builder writes straight into its own Task's Options, and build() records the target, handler and
 * their classes before returning a copy, so the builder can be reused. Each reaches* check tests
 * value >= threshold. A threshold of -1 therefore passes any non-negative value, and
 * Integer.MAX_VALUE passes only Integer.MAX_VALUE itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class Task {
    private Options options;
    private RequestHandler handler;
    private RequestData target;

    /**
     * Private, so only Builder can create a Task. Options start at the defaults declared in
     * Options.
     */
    private Task() {
        this.options = new Options();
    }

    // A Task of its own with the same settings, so that the builder's later changes leave it alone.
    private Task copy() {
        Task task = new Task();
        // Options.copy uses Object.clone, which is shallow, so the names list and extra stay
        // shared with the builder's Task.
        task.options = this.options.copy();
        task.handler = this.handler;
        task.target = this.target;
        return task;
    }

    /**
     * Inclusive comparison: for example, value 5 reaches threshold 5.
     */
    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    public final boolean reachesEnd(int value) {
        return isAtLeast(value, this.options.endValue);
    }

    /**
     * Returns priorityValue once value reaches windowValue, and 0 below it. With both defaults at
     * -1, getDelay(0) returns -1.
     */
    public final int getDelay(int value) {
        if (isAtLeast(value, this.options.windowValue)) {
            return this.options.priorityValue;
        }
        return 0;
    }

    /**
     * Sets requestClass on this Task's own Options and returns that live object, so later changes
     * through it affect this Task and its hashCode and equals.
     */
    public final Options withTargetClass(Class<?> cls) {
        this.options.requestClass = cls;
        return this.options;
    }

    public final boolean isEnabled() {
        return this.options.enabled;
    }

    public final boolean reachesStart(int value) {
        return isAtLeast(value, this.options.startValue);
    }

    public final List<String> getNames() {
        return this.options.names;
    }

    public final int getCount() {
        return this.options.count;
    }

    public final RequestHandler getHandler() {
        return this.handler;
    }

    public final RequestData getTarget() {
        return this.target;
    }

    public final boolean reachesTimeout(int value) {
        return isAtLeast(value, this.options.timeoutValue);
    }

    public final boolean reachesLevel(int value) {
        return isAtLeast(value, this.options.levelValue);
    }

    public final boolean reachesCap(int value) {
        return isAtLeast(value, this.options.capValue);
    }

    public static final class Builder {
        private Task config = new Task();

        /**
         * true stores -1, so reachesEnd holds for any value from -1 up. false stores
         * Integer.MAX_VALUE, so it holds only for that value. The other *Unlimited setters follow
         * the same rule.
         */
        public final Builder setEndUnlimited(boolean unlimited) {
            this.config.options.endValue = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setStart(int value) {
            this.config.options.startValue = value;
            return this;
        }

        public final Builder setLevelUnlimited(boolean unlimited) {
            this.config.options.levelValue = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setStartUnlimited(boolean unlimited) {
            this.config.options.startValue = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Builds with no handler, so handlerClass ends up null.
         */
        public final Task build(RequestData requestData, List<String> names, int count) {
            return build(requestData, null, names, count);
        }

        public final Builder setWindowUnlimited(boolean unlimited) {
            this.config.options.windowValue = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setTimeoutUnlimited(boolean unlimited) {
            this.config.options.timeoutValue = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setExtra(Object extra) {
            this.config.options.extra = extra;
            return this;
        }

        /**
         * requestData must not be null, because its getClass() is called. The values set here stay
         * in the builder and carry over into any later build.
         */
        public final Task build(RequestData requestData, RequestHandler requestHandler, List<String> names, int count) {
            this.config.target = requestData;
            this.config.handler = requestHandler;
            this.config.options.names = names;
            this.config.options.count = count;
            this.config.options.targetClass = requestData.getClass();
            this.config.options.handlerClass = requestHandler != null ? requestHandler.getClass() : null;
            return this.config.copy();
        }

        public final Builder setPriority(int value) {
            this.config.options.priorityValue = value;
            return this;
        }

        public final Builder setEnd(int value) {
            this.config.options.endValue = value;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            this.config.options.enabled = enabled;
            return this;
        }

        public final Builder setCap(int value) {
            this.config.options.capValue = value;
            return this;
        }

        public final Builder setLevel(int value) {
            this.config.options.levelValue = value;
            return this;
        }

        public final Builder setWindow(int value) {
            this.config.options.windowValue = value;
            return this;
        }

        public final Builder setTimeout(int value) {
            this.config.options.timeoutValue = value;
            return this;
        }
    }

    /**
     * Defaults: start, timeout and end are Integer.MAX_VALUE; cap, window, priority and level are
     * -1; enabled is true.
     */
    static final class Options implements Cloneable {
        private Object extra;
        private Class<?> targetClass;
        private Class<?> handlerClass;
        private List<String> names;
        private Class<?> requestClass;
        private int count;
        private boolean enabled;
        private int startValue = Integer.MAX_VALUE;
        private int capValue = -1;
        private int windowValue = -1;
        private int priorityValue = -1;
        private int levelValue = -1;
        private int timeoutValue = Integer.MAX_VALUE;
        private int endValue = Integer.MAX_VALUE;

        Options() {
            this.enabled = true;
        }

        /**
         * Cloneable is implemented, so the catch branch is not expected to run. It wraps the
         * checked exception so that callers need not declare it.
         */
        Options copy() {
            try {
                return (Options) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public final int hashCode() {
            // Folds all fourteen fields with multiplier 31, treating a null reference as 0. It
            // uses the same fields that equals compares, so equal Options hash alike.
            int result = (this.requestClass != null ? this.requestClass.hashCode() : 0) * 31;
            result = (result + (this.targetClass != null ? this.targetClass.hashCode() : 0)) * 31;
            result = (result + (this.handlerClass != null ? this.handlerClass.hashCode() : 0)) * 31;
            result = ((((((((((result + (this.names != null ? this.names.hashCode() : 0)) * 31 + this.count) * 31 + this.capValue) * 31
                    + this.windowValue) * 31 + this.priorityValue) * 31 + this.levelValue) * 31 + this.startValue) * 31
                    + this.timeoutValue) * 31 + this.endValue) * 31 + (this.enabled ? 1 : 0)) * 31;
            return result + (this.extra != null ? this.extra.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires the exact class Options, so an instance of any other class never compares
            // equal.
            if (obj == null || Options.class != obj.getClass()) {
                return false;
            }
            Options options = (Options) obj;
            if (this.count != options.count) {
                return false;
            }
            if (this.capValue != options.capValue) {
                return false;
            }
            if (this.windowValue != options.windowValue) {
                return false;
            }
            if (this.priorityValue != options.priorityValue) {
                return false;
            }
            if (this.levelValue != options.levelValue) {
                return false;
            }
            if (this.startValue != options.startValue) {
                return false;
            }
            if (this.timeoutValue != options.timeoutValue) {
                return false;
            }
            if (this.endValue != options.endValue) {
                return false;
            }
            if (this.enabled != options.enabled) {
                return false;
            }
            // The class, names and extra comparisons are null-safe: two nulls count as equal, and
            // null against non-null does not.
            if (this.requestClass != null ? !this.requestClass.equals(options.requestClass) : options.requestClass != null) {
                return false;
            }
            if (this.targetClass != null ? !this.targetClass.equals(options.targetClass) : options.targetClass != null) {
                return false;
            }
            if (this.handlerClass != null ? !this.handlerClass.equals(options.handlerClass) : options.handlerClass != null) {
                return false;
            }
            if (this.names != null ? !this.names.equals(options.names) : options.names != null) {
                return false;
            }
            return this.extra != null ? this.extra.equals(options.extra) : options.extra == null;
        }
    }
}
