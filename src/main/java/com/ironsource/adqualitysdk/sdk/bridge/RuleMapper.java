package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Reads a config object's entry as a Rule.
final class RuleMapper implements JsonStore.JsonMapper {
    @Override
    public Object map(JSONObject parent, String key) {
        return new Rule(parent.optJSONObject(key));
    }
}
