/*
 * Listens to one Firebase Realtime Database path, deserializes each child into the class of a
 * sample object, and mirrors the accepted children in an ordered key-to-object map. For each event
 * it asks fireEvents whether to keep the child and which adapter to refresh, updates the map and
 * that adapter, then reports through the end callbacks. start must run before getHashMap returns a
 * map; stop detaches the listener but keeps the map.
 */
package com.quadera.mypopappresto.firegeneric;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.LinkedHashMap;

public class FireGenericGAMR<T> {

    private Class clase;
    /**
     * Insertion-ordered mirror of the accepted children; AdapterGenericGAMR reads it to build and
     * filter its rows.
     */
    private LinkedHashMap<String, T> hashMap;
    private ChildEventListener listener;
    private DatabaseReference myRef;

    public FireGenericEventsGAMR<T> getFireEvents() {
        return fireEvents;
    }

    private FireGenericEventsGAMR<T> fireEvents;

    /**
     * The sample object only supplies its runtime class for deserialization, so it must not be
     * null.
     */
    public FireGenericGAMR(T object, FireGenericEventsGAMR<T> fireEvents) {
        this.clase = object.getClass();
        this.fireEvents = fireEvents;
    }

    /**
     * Creates the reference, map and listener only when they are absent, so after stop a new path
     * can be attached while the stored children stay in the map; the listener is registered on
     * every call.
     */
    public void start(final FirebaseDatabase database, String path) {
        if (myRef == null) {
            myRef = database.getReference(path);
        }
        if (hashMap == null) {
            hashMap = new LinkedHashMap<>();
        }
        if (listener == null) {
            listener = new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    try {
                        T object = (T) dataSnapshot.getValue(clase);
                        String key = dataSnapshot.getKey();
                        if (fireEvents.shouldAddToList(object, key)) {
                            // The adapter is fetched before the map is updated, and the add
                            // reaches it only when one is returned.
                            AdapterGenericGAMR adapter = fireEvents.update();
                            hashMap.put(key, object);
                            if (adapter != null) {
                                adapter.add(object, key);
                            }
                        }
                        // endAdd runs for rejected children too.
                        fireEvents.endAdd(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String msj = "ERROR CASTEO" +
                                "\nClase " + clase.getName() +
                                "\nClase " + clase.getName() +
                                "\nS " + s +
                                "\ndataSnap " + dataSnapshot;
                        Log.i("Error casteo", msj);
                        Crashlytics.logException(e);
                        Crashlytics.log(msj);

                    }
                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                    try {
                        T object = (T) dataSnapshot.getValue(clase);
                        String key = dataSnapshot.getKey();
                        // As on add, a child that shouldAddToList rejects is neither stored nor
                        // shown.
                        if (!fireEvents.shouldAddToList(object, key)) return;
                        AdapterGenericGAMR adapter = fireEvents.update();
                        // anterior is null when the key was never stored, for example because it
                        // was rejected on add.
                        T anterior = hashMap.get(key);
                        hashMap.put(key, object);
                        if (adapter != null) {
                            adapter.change(object, key);
                        }
                        fireEvents.endChange(object, anterior);
                    } catch (Exception e) {
                        // A child that cannot be read is logged as on add.
                        e.printStackTrace();
                        Log.i("Error casteo", "ERROR CASTEO\nClase " + clase.getName()
                                + "\nS " + s + "\ndataSnap " + dataSnapshot);
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {
                    // There is no shouldAddToList check here: beginRemove runs first, then the
                    // adapter and the map drop the key whether or not it was kept, and endRemove
                    // gets the stored object or null.
                    Object object = dataSnapshot.getValue(clase);
                    String key = dataSnapshot.getKey();
                    fireEvents.beginRemove(key);
                    AdapterGenericGAMR adapter = fireEvents.update();
                    if (adapter != null) {
                        adapter.remove(object, key);
                    }
                    T objectGenerico = hashMap.remove(key);
                    fireEvents.endRemove(objectGenerico, key);

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
        }
        myRef.addChildEventListener(listener);
    }

    /**
     * Does nothing if start never ran; the map is kept for a later start.
     */
    public void stop() {
        if (myRef != null && listener != null) {
            myRef.removeEventListener(listener);
            myRef = null;
            listener = null;
        }
    }

    public Class getClase() {
        return clase;
    }

    public LinkedHashMap<String, T> getHashMap() {
        return hashMap;
    }

    public void setHashMap(LinkedHashMap<String, T> hashMap) {
        this.hashMap = hashMap;
    }
}
