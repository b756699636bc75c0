/*
 * Keeps track of the app's resumed Activity. A single shared instance is registered as the
 * Application's lifecycle listener, the resume callback records the Activity, and the pause
 * callback clears it. Callers read the result through getCurrentActivity(). The listener methods
 * and the getter synchronize on the instance, so readers see a consistent value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.lang.ref.WeakReference;

// Knows the app's resumed Activity, once a Session (through register(Context)) has hooked the Application's
// lifecycle callbacks.
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();
    private Application application;
    /**
     * Holds the Activity weakly, so an Activity that has been destroyed but is still remembered
     * here can be garbage-collected.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    // Hooks the app's lifecycle callbacks, once per Application.
    public synchronized void register(Context context) {
        // The Application is taken from whatever Context is passed in, so both an Activity and a
        // Service work as the argument.
        Application app = (Application) context.getApplicationContext();
        // Comparing with the last Application hooked makes repeated register calls harmless;
        // without it each call would add another listener and every event would arrive more than
        // once.
        if (app != application) {
            app.registerActivityLifecycleCallbacks(this);
            application = app;
        }
    }

    // The resumed Activity, or null when none is.
    public synchronized Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Only clears when the paused Activity is the one recorded. If B's resume arrives before
        // A's pause, A's pause leaves B in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
