package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// A scope of script variables, chained to the scope that encloses it.
public class RuntimeContext {
    private final Map<String, Object> vars;
    private final RuntimeContext parent;

    public RuntimeContext(RuntimeContext parent) {
        this(new HashMap<>(), parent);
    }

    public RuntimeContext(Map<String, Object> vars, RuntimeContext parent) {
        this.vars = vars;
        this.parent = parent;
    }

    public Object get(String name) {
        RuntimeContext scope = scopeOf(name);
        return scope == null ? null : scope.vars.get(name);
    }

    // Sets the variable in the scope that binds it, else binds it here.
    public void record(String name, Object value) {
        RuntimeContext scope = scopeOf(name);
        (scope == null ? this : scope).vars.put(name, value);
    }

    // The nearest scope, this one or a parent, that binds the name; null when none does.
    private RuntimeContext scopeOf(String name) {
        for (RuntimeContext scope = this; scope != null; scope = scope.parent) {
            if (scope.vars.containsKey(name)) {
                return scope;
            }
        }
        return null;
    }
}
