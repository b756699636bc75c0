package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

// Registers scripts' broadcast receivers on the app's Context, so that they outlive the Activity that asked.
public final class ReceiverManager {
    private ReceiverManager() {
    }

    // The Context that receivers of this one's app are registered on.
    public static Context forContext(Context context) {
        return context.getApplicationContext();
    }

    public static void register(Context registrar, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registrar.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registrar.registerReceiver(receiver, filter);
        }
    }

    public static void unregister(Context registrar, BroadcastReceiver receiver) {
        registrar.unregisterReceiver(receiver);
    }
}
