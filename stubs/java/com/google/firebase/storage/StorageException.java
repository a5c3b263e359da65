// Stand-in for Firebase Storage (not served): why a task failed.
package com.google.firebase.storage;

public class StorageException extends Exception {
    StorageException(String message) {
        super(message);
    }
}
