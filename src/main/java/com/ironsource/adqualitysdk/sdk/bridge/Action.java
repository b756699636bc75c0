package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

// A script function: its body runs in a child scope of the caller's, with its parameters bound to the arguments.
public class Action implements FunctionValue {
    private final String name;
    private final List<String> params;
    private final Statement body;

    public Action(String name, List<String> params, Statement body) {
        this.name = name;
        this.params = params;
        this.body = body;
    }

    // A function read from config: the tree has no reader for its JSON body, so it has no statements to run.
    public Action(String source, String name, JSONObject body) {
        this(name, java.util.Collections.<String>emptyList(), null);
    }

    public Result execute(RuntimeContext context, Session session, List<Object> args) {
        Map<String, Object> vars = new HashMap<>();
        for (int i = 0; i < params.size(); i++) {
            vars.put(params.get(i), i < args.size() ? args.get(i) : null);
        }
        Result result = body == null ? null : body.handle(new RuntimeContext(vars, context), session);
        return result == null ? new Result(null) : result.setCompleted(false);
    }

    @Override
    public Object invoke(RuntimeContext context, Session session, List<Object> args) {
        return execute(context, session, args).getValue();
    }

    @Override
    public String toString() {
        return name;
    }
}
