package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The base of the bridges that scripts call: argument helpers, and the hooks that a bridge for one SDK fills.
public abstract class BaseBridge {
    private final String adapterName;

    public interface BridgeFunction {
        Object invoke(List<Object> args, Session session);
    }

    public BaseBridge() {
        this(null);
    }

    public BaseBridge(String adapterName) {
        this.adapterName = adapterName;
    }

    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getListArg(List<Object> args, int index) {
        return index < args.size() ? (List<Object>) args.get(index) : null;
    }

    // The SDK class that a script names, or null.
    Class<?> resolveClass(String name) {
        return null;
    }

    // The functions that this bridge gives scripts, by name.
    Map<String, BridgeFunction> getHandlers() {
        return new HashMap<>();
    }

    public String getSdkVersion() {
        return null;
    }

    public boolean isEnabled() {
        return false;
    }
}
