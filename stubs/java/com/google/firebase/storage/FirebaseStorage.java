// Stand-in for Firebase Storage (not served): the bucket is a folder of this machine, by default
// firebase-storage under java.io.tmpdir, or the folder named by the system property
// firebase.storage.dir.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        String dir = System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
        return new StorageReference(new File(dir));
    }
}
