// Stand-in for Firebase Realtime Database's DatabaseException, because the Firebase SDK isn't served here.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DatabaseException(String message) {
        super(message);
    }
}
