// Stand-in for Firebase Auth (a sign-in service, not served): holds who is signed in, process-wide.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** What the sign-in screen calls once the user has given an e-mail. */
    public void signIn(String email) {
        currentUser = new FirebaseUser(email);
    }

    public void signOut() {
        currentUser = null;
    }
}
