// Stand-in for the Firebase Realtime Database SDK (not served): a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /** A path below this one; "/" separates keys. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, resolve(path, pathString));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    /** Writes every path of the map, relative to this one, at once; a null value removes. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            writes.put(resolve(path, entry.getKey()), entry.getValue());
        }
        database.write(writes);
        return Tasks.forResult(null);
    }

    private static List<String> resolve(List<String> base, String pathString) {
        List<String> result = new ArrayList<>(base);
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) continue;
            if (!(result.isEmpty() && key.equals(".info"))) FirebaseDatabase.validateKey(key);
            result.add(key);
        }
        return result;
    }

    @Override
    public String toString() {
        return "/" + android.text.TextUtils.join("/", path);
    }
}
