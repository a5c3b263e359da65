// Stand-in for the Firebase Realtime Database SDK (not served): one in-memory tree per process.
// Values are stored as the service stores them (maps, Long, Double, Boolean, String); listeners
// are called on the main thread after the call that added them or wrote has returned.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    static FirebaseDatabase instance;

    static final ObjectMapper MAPPER = JsonMapper.builder()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
            .build();

    /** The service's key order: keys that are 32-bit integers first, by value, then the rest as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a), ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private Map<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
        // .info/connected is true from the start here, while the SDK reports false until the
        // client has reached the server and then switches it to true.
        root = (Map<String, Object>) with(root, Arrays.asList(".info", "connected"), 0, Boolean.TRUE);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /**
     * Does nothing in this stub; in the SDK it turns on the disk cache that keeps data and queued
     * writes across restarts.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Drops the connection: .info/connected reads false until goOnline. */
    public void goOffline() {
        write(Collections.singletonMap(Arrays.asList(".info", "connected"), (Object) Boolean.FALSE));
    }

    public void goOnline() {
        write(Collections.singletonMap(Arrays.asList(".info", "connected"), (Object) Boolean.TRUE));
    }

    static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            Integer i = Integer.valueOf(key);
            return String.valueOf(i).equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static void validateKey(String key) {
        for (char c : key.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/' || c < 32 || c == 127) {
                throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
            }
        }
    }

    /** Applies every path of the update at once, then tells the listeners that it touches. */
    void write(Map<List<String>, Object> update) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Map<String, Object> before = root;
            Map<String, Object> after = root;
            for (Map.Entry<List<String>, Object> entry : update.entrySet()) {
                Object stored = toStored(entry.getValue());
                Object node = with(after, entry.getKey(), 0, stored);
                after = node == null ? new TreeMap<String, Object>(KEY_ORDER) : (Map<String, Object>) node;
            }
            root = after;
            for (Registration r : new ArrayList<>(registrations)) {
                if (!touches(r.path, update.keySet())) continue;
                r.changed(valueAt(before, r.path), valueAt(after, r.path), events);
            }
        }
        post(events);
    }

    private static boolean touches(List<String> path, Collection<List<String>> written) {
        for (List<String> w : written) {
            int n = Math.min(path.size(), w.size());
            if (path.subList(0, n).equals(w.subList(0, n))) return true;
        }
        return false;
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of node with the value at path replaced; empty nodes disappear as in the service. */
    private static Object with(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = with(copy.get(path.get(depth)), path, depth + 1, value);
        if (child == null) copy.remove(path.get(depth));
        else copy.put(path.get(depth), child);
        return copy.isEmpty() ? null : Collections.unmodifiableMap(copy);
    }

    /** Converts what the app writes to what the service keeps. */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0E15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character || value instanceof Enum) return value.toString();
        // Any map with a .sv key becomes this device's clock in milliseconds, whatever placeholder
        // it holds. In the SDK the server fills in its own time, and placeholders such as
        // increment are not timestamps.
        if (value instanceof Map && ((Map<?, ?>) value).containsKey(".sv")) return System.currentTimeMillis();
        if (value instanceof Collection) value = ((Collection<?>) value).toArray();
        if (value instanceof Object[]) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            Object[] items = (Object[]) value;
            for (int i = 0; i < items.length; i++) map.put(String.valueOf(i), items[i]);
            value = map;
        }
        if (!(value instanceof Map)) value = MAPPER.convertValue(value, Map.class);
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            String key = String.valueOf(entry.getKey());
            validateKey(key);
            Object child = toStored(entry.getValue());
            if (child != null) map.put(key, child);
        }
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }

    synchronized void register(Registration registration, List<Runnable> events) {
        registrations.add(registration);
        registration.attached(valueAt(root, registration.path), events);
    }

    synchronized void unregister(List<String> path, Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.path.equals(path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    static void post(List<Runnable> events) {
        if (events.isEmpty()) return;
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable event : events) handler.post(event);
    }

    /** A listener attached at a path. */
    abstract static class Registration {
        final FirebaseDatabase database;
        final List<String> path;
        final Object listener;
        volatile boolean active = true;

        Registration(FirebaseDatabase database, List<String> path, Object listener) {
            this.database = database;
            this.path = path;
            this.listener = listener;
        }

        DataSnapshot snapshot(List<String> at, Object value) {
            return new DataSnapshot(new DatabaseReference(database, at), value);
        }

        abstract void attached(Object value, List<Runnable> events);

        abstract void changed(Object before, Object after, List<Runnable> events);
    }
}
