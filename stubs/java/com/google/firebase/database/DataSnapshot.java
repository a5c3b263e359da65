// Stand-in for the Firebase Realtime Database SDK (not served): an immutable copy of a node.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    /** The raw value: HashMap, ArrayList (for keys 0..n), Long, Double, Boolean or String. */
    public Object getValue() {
        return raw(value);
    }

    /** The value mapped onto a class as the service's mapper does. */
    public <T> T getValue(Class<T> valueType) {
        Object raw = raw(value);
        if (raw == null) return null;
        try {
            return FirebaseDatabase.MAPPER.convertValue(raw, valueType);
        } catch (IllegalArgumentException e) {
            throw new DatabaseException("Failed to convert value at " + ref + " to " + valueType.getName() + ": " + e.getMessage());
        }
    }

    /** The children in key order; as with the service, every iterator() call starts anew. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    private static Object raw(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object key : map.keySet()) {
            Integer index = FirebaseDatabase.asInt((String) key);
            if (index == null || index < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, index);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(raw(map.get(String.valueOf(i))));
            return list;
        }
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) copy.put((String) entry.getKey(), raw(entry.getValue()));
        return copy;
    }
}
