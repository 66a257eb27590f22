// Stand-in for Firebase Auth's FirebaseAuth (phone sign-in only), because the Firebase SDK isn't served here.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Succeeds only when the credential carries the code that was sent for its verification id. */
    public Task<Object> signInWithCredential(PhoneAuthCredential credential) {
        boolean ok = credential != null && PhoneAuthProvider.isCodeValid(credential.getVerificationId(), credential.getSmsCode());
        return new Task<>(ok);
    }
}
