// Stand-in for FirebaseException, because the Firebase SDK isn't served here.
package com.google.firebase;

public class FirebaseException extends Exception {
    private static final long serialVersionUID = 1L;

    public FirebaseException(String message) {
        super(message);
    }
}
