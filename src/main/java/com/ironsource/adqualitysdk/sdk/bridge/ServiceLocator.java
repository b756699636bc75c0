/*
 * A process-wide singleton, created when the class loads, that owns one Reflector and gives that
 * same instance to every caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Hands out the library's shared helpers.
public final class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();
    private final Reflector reflector = new Reflector();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    public Reflector getReflector() {
        return reflector;
    }
}
