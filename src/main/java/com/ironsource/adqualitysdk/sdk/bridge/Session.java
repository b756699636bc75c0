package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

// A script session: the host's Context and settings, the members and functions that scripts see, the handler of
// calls that nothing else answers, and the events that scripts emit.
public class Session {
    public interface Identity {
        String getId();
    }

    public interface Functions {
        Action find(String name);
    }

    // Loads a script part by URL.
    public interface Store {
        Object load(String url);
    }

    private final Context context;
    private final String name;
    private final String id;
    private final SessionSettings settings;
    private final Map<String, Object> members;
    private final Map<String, Action> functions;
    private final FunctionHandler fallbackHandler;
    private final Store store;
    private final JSONObject json = new JSONObject();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Session(Context context, String name, String id, SessionSettings settings, Map<String, Object> members,
                   Map<String, Action> functions, FunctionHandler fallbackHandler, Store store) {
        this.context = context;
        this.name = name;
        this.id = id;
        this.settings = settings;
        this.members = members;
        this.functions = functions;
        this.fallbackHandler = fallbackHandler;
        this.store = store;
        ActivityTracker.getInstance().register(context);
    }

    public Context getContext() {
        return context;
    }

    // The log tag.
    public String getName() {
        return name;
    }

    public Identity getIdentity() {
        return () -> id;
    }

    public SessionSettings getSettings() {
        return settings;
    }

    public Object getMember(String name) {
        return members.get(name);
    }

    public Functions getFunctions() {
        return functions::get;
    }

    public FunctionHandler getFallbackHandler() {
        return fallbackHandler;
    }

    // Called before a call goes to the fallback handler; a session has nothing to set up for it.
    public void prepare() {
    }

    public Store getStore() {
        return store;
    }

    // The events that scripts emitted, by name.
    public JSONObject getJson() {
        return json;
    }

    public void emit(String event, JSONObject params) {
        synchronized (json) {
            try {
                json.put(event, params);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    // Runs a task on the main thread.
    public void post(Runnable task) {
        handler.post(task);
    }
}
