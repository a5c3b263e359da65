package com.google.firebase.database;

/** Gives each test a new, empty database stand-in, as a new process of the app would get. */
public class FreshDatabase {
    public static void start() {
        FirebaseDatabase.instance = null;
    }
}
