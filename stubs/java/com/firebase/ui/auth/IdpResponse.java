// Stand-in for FirebaseUI Auth (a sign-in service, not served): the result of the sign-in screen.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    private static final String EXTRA_EMAIL = "com.firebase.ui.auth.EMAIL";
    private final String email;

    private IdpResponse(String email) {
        this.email = email;
    }

    static Intent toIntent(String email) {
        return new Intent().putExtra(EXTRA_EMAIL, email);
    }

    /** Null when the user left the sign-in screen with back. */
    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_EMAIL)) return null;
        return new IdpResponse(data.getStringExtra(EXTRA_EMAIL));
    }

    public String getEmail() {
        return email;
    }

    /** The stand-in's sign-in does not fail once it has an answer. */
    public FirebaseUiException getError() {
        return null;
    }
}
