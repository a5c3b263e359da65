// Stand-in for the Firebase Realtime Database SDK (not served): listening at a path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * onCancelled is never called in this stub; the SDK calls it when the server refuses the read,
     * for example under its security rules.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        attach(new ValueRegistration(database, path, listener, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        attach(new ValueRegistration(database, path, listener, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        attach(new ChildRegistration(database, path, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(path, listener);
    }

    private void attach(FirebaseDatabase.Registration registration) {
        List<Runnable> events = new ArrayList<>();
        database.register(registration, events);
        FirebaseDatabase.post(events);
    }

    static List<String> append(List<String> path, String key) {
        List<String> child = new ArrayList<>(path);
        child.add(key);
        return child;
    }

    private static class ValueRegistration extends FirebaseDatabase.Registration {
        private final boolean single;

        ValueRegistration(FirebaseDatabase database, List<String> path, ValueEventListener listener, boolean single) {
            super(database, path, listener);
            this.single = single;
        }

        @Override
        void attached(Object value, List<Runnable> events) {
            if (single) database.unregister(path, listener);
            final DataSnapshot snapshot = snapshot(path, value);
            events.add(new Runnable() {
                @Override
                public void run() {
                    if (active || single) ((ValueEventListener) listener).onDataChange(snapshot);
                }
            });
        }

        @Override
        void changed(Object before, Object after, List<Runnable> events) {
            if (before == null ? after == null : before.equals(after)) return;
            final DataSnapshot snapshot = snapshot(path, after);
            events.add(new Runnable() {
                @Override
                public void run() {
                    if (active) ((ValueEventListener) listener).onDataChange(snapshot);
                }
            });
        }
    }

    private static class ChildRegistration extends FirebaseDatabase.Registration {
        ChildRegistration(FirebaseDatabase database, List<String> path, ChildEventListener listener) {
            super(database, path, listener);
        }

        @Override
        void attached(Object value, List<Runnable> events) {
            changed(null, value, events);
        }

        @Override
        void changed(Object before, Object after, List<Runnable> events) {
            final ChildEventListener l = (ChildEventListener) listener;
            Map<String, Object> old = children(before), now = children(after);
            for (final Map.Entry<String, Object> entry : old.entrySet()) {
                if (now.containsKey(entry.getKey())) continue;
                final DataSnapshot snapshot = snapshot(append(path, entry.getKey()), entry.getValue());
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        if (active) l.onChildRemoved(snapshot);
                    }
                });
            }
            String previous = null;
            for (Map.Entry<String, Object> entry : now.entrySet()) {
                final String previousKey = previous;
                previous = entry.getKey();
                final boolean added = !old.containsKey(entry.getKey());
                if (!added && old.get(entry.getKey()).equals(entry.getValue())) continue;
                final DataSnapshot snapshot = snapshot(append(path, entry.getKey()), entry.getValue());
                events.add(new Runnable() {
                    @Override
                    public void run() {
                        if (!active) return;
                        if (added) l.onChildAdded(snapshot, previousKey);
                        else l.onChildChanged(snapshot, previousKey);
                    }
                });
            }
        }

        @SuppressWarnings("unchecked")
        private static Map<String, Object> children(Object node) {
            return node instanceof Map ? (Map<String, Object>) node : java.util.Collections.<String, Object>emptyMap();
        }
    }
}
