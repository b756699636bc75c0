package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// A number that a script gives for an ad (SessionState's primary and secondary), in the JSON that SessionState reports.
public final class AdValue {
    private static final String VALUE = "value";

    private final int value;

    private AdValue(int value) {
        this.value = value;
    }

    public static AdValue fromValue(int value) {
        return new AdValue(value);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(VALUE, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
