/*
 * Single shared holder for the host's EventListener. getListener returns null until setListener
 * runs, and volatile makes a listener set on one thread visible to others.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Holds the host's listener, if it set one.
public final class Events {
    private static final Events instance = new Events();
    private volatile EventListener listener;

    private Events() {
    }

    public static Events getInstance() {
        return instance;
    }

    public EventListener getListener() {
        return listener;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }
}
