// Stand-in for the Firebase Realtime Database SDK (not served): the error type of onCancelled,
// which the in-memory tree never calls.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
