package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class Task {
    private Options options;
    private RequestHandler handler;
    private RequestData target;

    private Task() {
        this.options = new Options();
    }

    // A Task of its own with the same settings, so that the builder's later changes leave it alone.
    private Task copy() {
        Task task = new Task();
        task.options = this.options.copy();
        task.handler = this.handler;
        task.target = this.target;
        return task;
    }

    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    public final boolean reachesEnd(int i) {
        return isAtLeast(i, this.options.endValue);
    }

    public final int getDelay(int i) {
        if (isAtLeast(i, this.options.windowValue)) {
            return this.options.priorityValue;
        }
        return 0;
    }

    public final Options withTargetClass(Class<?> cls) {
        this.options.requestClass = cls;
        return this.options;
    }

    public final boolean isEnabled() {
        return this.options.enabled;
    }

    public final boolean reachesStart(int i) {
        return isAtLeast(i, this.options.startValue);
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

    public final boolean reachesTimeout(int i) {
        return isAtLeast(i, this.options.timeoutValue);
    }

    public final boolean reachesLevel(int i) {
        return isAtLeast(i, this.options.levelValue);
    }

    public final boolean reachesCap(int i) {
        return isAtLeast(i, this.options.capValue);
    }

    public static final class Builder {
        private Task config = new Task((byte) 0);

        public final Builder setEndUnlimited(boolean z) {
            int i = z ? -1 : Integer.MAX_VALUE;
            this.config.options.endValue = i;
            return this;
        }

        public final Builder setStart(int i) {
            this.config.options.startValue = i;
            return this;
        }

        public final Builder setLevelUnlimited(boolean z) {
            int i = z ? -1 : Integer.MAX_VALUE;
            this.config.options.levelValue = i;
            return this;
        }

        public final Builder setStartUnlimited(boolean z) {
            int i = z ? -1 : Integer.MAX_VALUE;
            this.config.options.startValue = i;
            return this;
        }

        public final Task build(RequestData requestData, List<String> list, int i) {
            return build(requestData, null, list, i);
        }

        public final Builder setWindowUnlimited(boolean z) {
            int i = z ? -1 : Integer.MAX_VALUE;
            this.config.options.windowValue = i;
            return this;
        }

        public final Builder setTimeoutUnlimited(boolean z) {
            int i = z ? -1 : Integer.MAX_VALUE;
            this.config.options.timeoutValue = i;
            return this;
        }

        public final Builder setExtra(Object obj) {
            this.config.options.extra = obj;
            return this;
        }

        public final Task build(RequestData requestData, RequestHandler requestHandler, List<String> list, int i) {
            this.config.target = requestData;
            this.config.handler = requestHandler;
            this.config.options.names = list;
            this.config.options.count = i;
            this.config.options.handlerClass = requestData.getClass();
            this.config.options.targetClass = requestHandler != null ? requestHandler.getClass() : null;
            return this.config.copy();
        }

        public final Builder setPriority(int i) {
            this.config.options.priorityValue = i;
            return this;
        }

        public final Builder setEnd(int i) {
            this.config.options.endValue = i;
            return this;
        }

        public final Builder setEnabled(boolean z) {
            this.config.options.enabled = z;
            return this;
        }

        public final Builder setCap(int i) {
            this.config.options.capValue = i;
            return this;
        }

        public final Builder setLevel(int i) {
            this.config.options.levelValue = i;
            return this;
        }

        public final Builder setWindow(int i) {
            this.config.options.windowValue = i;
            return this;
        }

        public final Builder setTimeout(int i) {
            this.config.options.timeoutValue = i;
            return this;
        }
    }

    Task(byte b) {
        this();
    }

    static final class Options implements Cloneable {
        private Object extra;
        private Class<?> handlerClass;
        private Class<?> targetClass;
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

        Options copy() {
            try {
                return (Options) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public final int hashCode() {
            Class<?> cls = this.requestClass;
            int i = (cls != null ? cls.hashCode() : 0) * 31;
            Class<?> cls2 = this.handlerClass;
            int i1 = (i + (cls2 != null ? cls2.hashCode() : 0)) * 31;
            Class<?> cls3 = this.targetClass;
            int i2 = (i1 + (cls3 != null ? cls3.hashCode() : 0)) * 31;
            List<String> list = this.names;
            int i3 = ((((((((((i2 + (list != null ? list.hashCode() : 0)) * 31 + this.count) * 31 + this.capValue) * 31
                    + this.windowValue) * 31 + this.priorityValue) * 31 + this.levelValue) * 31 + this.startValue) * 31
                    + this.timeoutValue) * 31 + this.endValue) * 31 + (this.enabled ? 1 : 0)) * 31;
            Object obj = this.extra;
            return i3 + (obj != null ? obj.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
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
            Class<?> cls2 = this.requestClass;
            if (cls2 != null ? !cls2.equals(options.requestClass) : options.requestClass != null) {
                return false;
            }
            Class<?> cls3 = this.handlerClass;
            if (cls3 != null ? !cls3.equals(options.handlerClass) : options.handlerClass != null) {
                return false;
            }
            Class<?> cls4 = this.targetClass;
            if (cls4 != null ? !cls4.equals(options.targetClass) : options.targetClass != null) {
                return false;
            }
            List<String> list = this.names;
            if (list != null ? !list.equals(options.names) : options.names != null) {
                return false;
            }
            Object obj2 = this.extra;
            return obj2 != null ? obj2.equals(options.extra) : options.extra == null;
        }
    }
}
