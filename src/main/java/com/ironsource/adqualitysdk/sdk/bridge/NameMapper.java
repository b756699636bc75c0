package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

// Reads a config array's item as a name.
final class NameMapper implements JsonStore.ItemMapper<String> {
    @Override
    public String map(JSONArray array, int index) {
        return array.optString(index);
    }
}
