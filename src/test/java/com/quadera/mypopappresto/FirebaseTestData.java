package com.quadera.mypopappresto;

import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FreshDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Puts data into the database stand-in and reads it back, through its public API. */
public class FirebaseTestData {

    /** A new, empty and connected database, with nobody signed in and no local chosen. */
    public static void clear() {
        FreshDatabase.start();
        FirebaseAuth.getInstance().signOut();
        Statics.MAC = Statics.user = Statics.macSucursalActual = Statics.emailSucursalActual = null;
        Statics.sucursalActual = null;
    }

    /** A map of the keys and values given in turn, as the app's data is written. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    /** The raw value at path (maps, lists, Long, Double, Boolean, String), or null. */
    public static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return value[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
