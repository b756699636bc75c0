package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// An event waiting in the queue: its JSON, named by the checksum of that JSON, so that an event read back from
// storage has the name it was stored under.
public final class Event {
    private final JSONObject json;

    public Event(JSONObject json) {
        this.json = json;
    }

    public String getName() {
        return Checksum.compute(json.toString());
    }

    // A copy of the event's JSON.
    public JSONObject toJson() throws JSONException {
        return new JSONObject(json.toString());
    }
}
