// Stand-in for Firebase Storage (not served): the result of putBytes.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(TaskSnapshot result, Exception failure) {
        super(result, failure);
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
