// Stand-in for Firebase Storage (not served): the result of getFile.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(TaskSnapshot result, Exception failure) {
        super(result, failure);
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
