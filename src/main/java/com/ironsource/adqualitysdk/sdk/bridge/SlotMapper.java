package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

// Reads a config array's item as a Slot.
final class SlotMapper implements JsonStore.ItemMapper<Slot> {
    @Override
    public Slot map(JSONArray array, int index) {
        return new Slot(array.optJSONObject(index));
    }
}
