/*
 * Holds listeners until Android reports a network. init registers this object as the default
 * network callback, and register appends to the list under its lock from any thread. A listener
 * registered twice is called twice.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import java.util.ArrayList;
import java.util.List;

// Callbacks waiting for the network: once init() listens, each time a network becomes available every waiting
// callback is called once.
public final class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {
    private final Context context;
    private final List<StorageManager.CompleteListener> waiting = new ArrayList<>();

    public ConnectivityMonitor(Context context) {
        this.context = context;
    }

    public void init() {
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(this);
    }

    public void register(StorageManager.CompleteListener listener) {
        synchronized (waiting) {
            waiting.add(listener);
        }
    }

    @Override
    public void onAvailable(Network network) {
        List<StorageManager.CompleteListener> ready;
        synchronized (waiting) {
            // The list is copied and cleared under the lock and the callbacks run outside it, so a
            // listener that registers again waits for the next network instead of running in this
            // pass.
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (StorageManager.CompleteListener listener : ready) {
            listener.onComplete();
        }
    }
}
