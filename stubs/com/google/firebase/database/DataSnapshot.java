// Stand-in for Firebase Realtime Database's DataSnapshot, because the Firebase SDK isn't served here.
// Holds parsed JSON: String/Long/Double/Boolean leaves, Map for objects, List for arrays, null when missing.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Snapshot of a child; the argument may be a path like "a/b". A missing child has a null value. */
    public DataSnapshot child(String path) {
        Object current = value;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(key);
            } else if (current instanceof List) {
                List<?> list = (List<?>) current;
                try {
                    int index = Integer.parseInt(key);
                    current = index >= 0 && index < list.size() ? list.get(index) : null;
                } catch (NumberFormatException e) {
                    current = null;
                }
            } else {
                current = null;
            }
        }
        return new DataSnapshot(current);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { value = " + value + " }";
    }

    /** Turns org.json values into plain Java values (unmodifiable Map/List, Long/Double numbers). */
    static Object convert(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object child = convert(object.get(key));
                if (child != null) {
                    map.put(key, child);
                }
            }
            return map.isEmpty() ? null : Collections.unmodifiableMap(map);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list.isEmpty() ? null : Collections.unmodifiableList(list);
        }
        if (json instanceof Integer || json instanceof Long || json instanceof Short || json instanceof Byte) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            double d = ((Number) json).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.2e18) {
                return (long) d;
            }
            return d;
        }
        return json; // String or Boolean
    }
}
