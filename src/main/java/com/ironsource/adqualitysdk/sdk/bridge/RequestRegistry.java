/*
 * Process-wide set of the requests that scripts registered, reached through getInstance. The
 * synchronized LinkedHashSet keeps registration order, ignores duplicates, and lets threads
 * register and unregister concurrently.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

// The requests that scripts registered.
final class RequestRegistry {
    private static final RequestRegistry INSTANCE = new RequestRegistry();
    private final Set<Request> requests = Collections.synchronizedSet(new LinkedHashSet<>());

    static RequestRegistry getInstance() {
        return INSTANCE;
    }

    void register(Request request) {
        requests.add(request);
    }

    void unregister(Request request) {
        requests.remove(request);
    }
}
