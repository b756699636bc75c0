/*
 * Wraps one SharedPreferences file per tag and name pair. Writes go through commit, so each put or
 * delete is written out before it returns. Prefix lookups scan the whole file.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

// A persistent String store, kept in the Context's shared preferences under a file named by tag and name.
public class KeyValueStore {
    private final SharedPreferences preferences;

    public KeyValueStore(Context context, String tag, String name) {
        this.preferences = context.getSharedPreferences(tag + "." + name, Context.MODE_PRIVATE);
    }

    // At most max entries whose keys start with the prefix.
    public HashMap<String, String> loadMap(String prefix, int max) {
        // Entries come in getAll's unordered iteration, so when more than max keys match, which
        // ones are kept is not fixed. A max of 0 gives an empty map, and values of any stored type
        // become strings.
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (map.size() >= max) {
                break;
            }
            if (entry.getKey().startsWith(prefix)) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }

    public String loadString(String key) {
        // Null when the key is absent.
        return preferences.getString(key, null);
    }

    public void delete(String key) {
        preferences.edit().remove(key).commit();
    }

    public int count(String prefix) {
        // Scans every key in the file each time it is called.
        int count = 0;
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
