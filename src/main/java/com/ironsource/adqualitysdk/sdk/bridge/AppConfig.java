/*
 * Holds the loaded config and a time reference, and makes callers wait until both are present.
 * load() stores every field under the callbacks lock, sets ready, and then runs the listeners that
 * were waiting. registerCallback() queues a listener while the config is not ready and runs it at
 * once after that. ready is set and checked under the same lock, so each listener is either queued
 * before the copy is taken or run directly, and it runs exactly once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

// The library's config and time reference, once loaded; callbacks wait for the load.
public final class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private final List<StorageManager.CompleteListener> callbacks = new ArrayList<>();
    private volatile boolean ready;
    private volatile boolean enabled;
    private volatile double value;
    private volatile Map<String, Object> state;
    /**
     * Starts as a Config with null JSON, so before load isAvailable() is false and get() returns
     * null instead of throwing.
     */
    private volatile Config config = new Config(null, null);
    private volatile TimeSource timeSource;

    // The config as loaded: its JSON, with a per-network value under each network's name, and its data JSON.
    public static final class Config {
        private final JSONObject json;
        private final JSONObject data;

        public Config(JSONObject json, JSONObject data) {
            this.json = json;
            this.data = data;
        }

        public boolean isAvailable() {
            return json != null;
        }

        public String getValue(String name) {
            // Dereferences json without a null check, so it needs a loaded config. It returns null
            // when the name is missing.
            return json.optString(name, null);
        }

        public Object get(String key) {
            return json == null ? null : json.opt(key);
        }

        public JSONObject getJson() {
            return json;
        }

        public JSONObject getDataJson() {
            return data;
        }

        public String getString() {
            return json == null ? null : json.toString();
        }
    }

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    // Takes the loaded config and the server's time (0 when unknown), then fires the waiting callbacks.
    public void load(boolean enabled, double value, Map<String, Object> state, Config config, long serverTime) {
        List<StorageManager.CompleteListener> waiting;
        synchronized (callbacks) {
            this.enabled = enabled;
            this.value = value;
            this.state = state;
            this.config = config;
            // Takes the server time, the wall clock and elapsedRealtime at the same moment, so
            // TimeSource can relate them to each other.
            this.timeSource = new TimeSource(serverTime, Clock.now(), SystemClock.elapsedRealtime());
            this.ready = true;
            // Copies the list and clears it before leaving the lock. The listeners then run
            // outside the lock, and a listener that registers again runs straight away because
            // ready is already true.
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (StorageManager.CompleteListener callback : waiting) {
            callback.onComplete();
        }
    }

    public void registerCallback(StorageManager.CompleteListener callback) {
        synchronized (callbacks) {
            if (!ready) {
                callbacks.add(callback);
                return;
            }
        }
        // Runs on the caller's thread, outside the lock, once the config is already loaded.
        callback.onComplete();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getDouble() {
        return value;
    }

    public Map<String, Object> getState() {
        return state;
    }

    public Config getConfig() {
        return config;
    }

    public TimeSource getTimeSource() {
        return timeSource;
    }
}
