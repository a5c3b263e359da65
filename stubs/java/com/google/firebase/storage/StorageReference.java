// Stand-in for Firebase Storage (not served): a file in the bucket folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        File child = file;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) child = new File(child, part);
        }
        return new StorageReference(child);
    }

    /**
     * Writes the file before returning, so the task is already finished; the SDK uploads in the
     * background and completes the task later.
     */
    public UploadTask putBytes(byte[] bytes) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return new UploadTask(null, new StorageException(e.getMessage()));
        }
        return new UploadTask(new UploadTask.TaskSnapshot(), null);
    }

    /** Copies the stored file out; a missing file fails the task. */
    public FileDownloadTask getFile(File destination) {
        if (!file.isFile()) return new FileDownloadTask(null, new StorageException("Object does not exist at location."));
        try {
            Files.copy(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return new FileDownloadTask(null, new StorageException(e.getMessage()));
        }
        return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(), null);
    }
}
