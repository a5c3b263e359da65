// Stand-in for the Firebase Realtime Database SDK (not served): thrown for invalid keys and values.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
