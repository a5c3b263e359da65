/*
 * Enables the database's offline disk cache at process start; the call must come before any other
 * use of the database.
 */
package com.quadera.mypopappresto;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class MyPopAppAplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
