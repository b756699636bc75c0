package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Turns the library's records into JSON and config JSON into records.
public final class JsonStore {
    private static final String MANUFACTURER = "manufacturer";
    private static final String MODEL = "model";
    private static final String ID = "id";

    // Makes the record of one entry of a JSON object.
    public interface JsonMapper {
        Object map(JSONObject parent, String key);
    }

    // Makes the record of one item of a JSON array.
    public interface ItemMapper<T> {
        T map(JSONArray array, int index);
    }

    private JsonStore() {
    }

    // The config's state as JSON, or null before the config is loaded.
    public static JSONObject toJson(Map<String, Object> state) {
        return state == null ? null : new JSONObject(state);
    }

    public static JSONObject buildDeviceJson(String manufacturer, String model, long timestamp, String id) {
        JSONObject json = new JSONObject();
        try {
            json.put(MANUFACTURER, manufacturer);
            json.put(MODEL, model);
            json.put(KeyNames.timestampKey, timestamp);
            json.put(ID, id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    // The records of the array's items, or null when there is no array.
    public static <T> List<T> parseList(JSONArray array, ItemMapper<T> mapper) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(mapper.map(array, i));
        }
        return list;
    }

    // The records of the object's entries by key, or null when there is no object.
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> parseMap(JSONObject json, JsonMapper mapper) {
        if (json == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, (T) mapper.map(json, key));
        }
        return map;
    }
}
