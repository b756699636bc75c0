package com.ironsource.adqualitysdk.sdk.bridge;

// The base of the listener wrappers: the listener that was set before the wrapper took its place.
public abstract class ListenerBase<T> {
    private final T listener;

    protected ListenerBase(T listener) {
        this.listener = listener;
    }

    // The replaced listener, or null when none was set.
    public final T getListener() {
        return listener;
    }
}
